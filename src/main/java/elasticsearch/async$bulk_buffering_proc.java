/*
 * Specializes buffering-proc for newline-delimited bulk bodies: each item is a sequence of maps
 * written as one JSON line per map. A flush fires when either the action count or the UTF-8 byte
 * count reaches its limit. The poison pill is null, so only closing the input ends the loop.
 */
package elasticsearch;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.nio.charset.StandardCharsets;

public final class async$bulk_buffering_proc extends AFunction {
	public static final Var const__0 = RT.var("elasticsearch.async", "buffering-proc");
	public static final Var const__1 = RT.var("clojure.data.json", "write-str");

	// a buffer is [body-builder action-count byte-count]
	public Object invoke(Object f, Object max_bytes, Object max_actions, Object interval, Object queue_size_req,
			Object queue_size_resp) {
		return ((IFn) const__0.getRawRoot()).invoke(f, new AFunction() {
			public Object invoke() {
				return Tuple.create(new StringBuilder(), 0L, 0L);
			}
		}, new AFunction() {
			public Object invoke(Object buf, Object item) {
				StringBuilder lines = new StringBuilder();
				for (ISeq s = RT.seq(item); s != null; s = s.next())
					lines.append(((IFn) const__1.getRawRoot()).invoke(s.first())).append('\n');
				// Bytes are counted on the new lines alone; e.g. an item of two maps whose lines
				// total 39 bytes adds 39 bytes but only one action.
				return Tuple.create(((StringBuilder) RT.nth(buf, 0)).append(lines), RT.longCast(RT.nth(buf, 1)) + 1,
						RT.longCast(RT.nth(buf, 2)) + lines.toString().getBytes(StandardCharsets.UTF_8).length);
			}
		}, new AFunction() {
			public Object invoke(Object buf) {
				return RT.longCast(RT.nth(buf, 1)) > 0;
			}
		}, new AFunction() {
			public Object invoke(Object buf) {
				return RT.nth(buf, 0).toString();
			}
		}, Tuple.create(new AFunction() {
			public Object invoke(Object buf) {
				return RT.longCast(RT.nth(buf, 1)) >= RT.longCast(max_actions)
						|| RT.longCast(RT.nth(buf, 2)) >= RT.longCast(max_bytes);
			}
		}), null, interval, queue_size_req, queue_size_resp);
	}
}
