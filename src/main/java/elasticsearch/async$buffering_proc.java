/*
 * Batches items from an input channel on a background thread. conj-item folds each item into a
 * buffer made by new-buf. On each flush, f* receives get-items of the buffer, and its result, or a
 * map of ::throwable to the caught error, goes on the output channel. A flush comes from any pred,
 * from the interval timeout, from the input closing or from the poison pill; the last two also
 * close the output and end the thread.
 */
package elasticsearch;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

public final class async$buffering_proc extends AFunction {
	public static final Var const__0 = RT.var("clojure.core.async", "chan");
	public static final Var const__1 = RT.var("clojure.core.async", "thread-call");
	public static final Var const__2 = RT.var("clojure.core.async", "timeout");
	public static final Var const__3 = RT.var("clojure.core.async", "alts!!");
	public static final Var const__4 = RT.var("clojure.core.async", ">!!");
	public static final Var const__5 = RT.var("clojure.core.async", "close!");
	public static final Keyword const__6 = RT.keyword("elasticsearch.async", "throwable");

	public Object invoke(Object f_STAR_, Object new_buf, Object conj_item, Object has_items_QMARK_, Object get_items,
			Object preds, Object poison_pill, Object interval, Object queue_size_in, Object queue_size_out) {
		// Both channels are returned as [in out], and the caller must close in or send the poison
		// pill to stop the loop.
		Object in = ((IFn) const__0.getRawRoot()).invoke(queue_size_in);
		Object out = ((IFn) const__0.getRawRoot()).invoke(queue_size_out);
		((IFn) const__1.getRawRoot()).invoke(new AFunction() {
			public Object invoke() {
				Object buf = ((IFn) new_buf).invoke();
				Object t = ((IFn) const__2.getRawRoot()).invoke(interval);
				for (;;) {
					Object v = ((IFn) const__3.getRawRoot()).invoke(Tuple.create(in, t));
					Object item = RT.nth(v, 0);
					// The timeout is only restarted after a flush, so interval counts from the
					// last flush, not from the last item.
					boolean timeout = RT.nth(v, 1) == t;
					boolean end = !timeout && (item == null || Util.equiv(item, poison_pill));
					boolean flush = timeout || end;
					if (!flush) {
						buf = ((IFn) conj_item).invoke(buf, item);
						// Preds run in order and the first true one ends the scan; each sees the
						// buffer with the new item already added.
						for (ISeq s = RT.seq(preds); s != null && !flush; s = s.next())
							flush = RT.booleanCast(((IFn) s.first()).invoke(buf));
					}
					if (flush) {
						if (RT.booleanCast(((IFn) has_items_QMARK_).invoke(buf))) {
							Object r;
							try {
								r = ((IFn) f_STAR_).invoke(((IFn) get_items).invoke(buf));
							} catch (Throwable e) {
								r = RT.map(const__6, e);
							}
							((IFn) const__4.getRawRoot()).invoke(out, r);
						}
						buf = ((IFn) new_buf).invoke();
						t = ((IFn) const__2.getRawRoot()).invoke(interval);
					}
					if (end)
						return ((IFn) const__5.getRawRoot()).invoke(out);
				}
			}
		});
		return Tuple.create(in, out);
	}
}
