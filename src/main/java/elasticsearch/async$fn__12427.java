/*
 * Returns whether the argument has the ::throwable key, as looked up by RT.contains.
 */
package elasticsearch;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

public final class async$fn__12427 extends AFunction {
	public static final Keyword const__0 = RT.keyword("elasticsearch.async", "throwable");

	public Object invoke(Object p1) {
		return RT.contains(p1, const__0);
	}
}
