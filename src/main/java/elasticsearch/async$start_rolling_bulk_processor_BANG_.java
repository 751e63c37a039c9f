/*
 * Starts the same bulk processor, but after every bulk request it POSTs :body of req, written as
 * JSON, to index/_rollover.
 */
package elasticsearch;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

public final class async$start_rolling_bulk_processor_BANG_ extends AFunction {
	public static final Var const__0 = RT.var("clojure.data.json", "write-str");
	public static final Keyword const__1 = RT.keyword(null, "body");

	public Object invoke(Object conn, Object index, Object req, Object opts) {
		return async$start_bulk_processor_BANG_.start(conn, index, req, opts,
				(String) ((IFn) const__0.getRawRoot()).invoke(RT.get(req, const__1)));
	}
}
