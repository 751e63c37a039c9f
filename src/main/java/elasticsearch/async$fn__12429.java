/*
 * True only for a persistent map that has the ::throwable key, whatever its value.
 */
package elasticsearch;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;

public final class async$fn__12429 extends AFunction {
	public Object invoke(Object p1) {
		return p1 instanceof IPersistentMap && RT.booleanCast(RT.contains(p1, async$fn__12427.const__0));
	}
}
