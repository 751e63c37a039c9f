/*
 * True only when the argument is a persistent map; null gives false.
 */
package elasticsearch;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;

public final class async$fn__12425 extends AFunction {
	public Object invoke(Object p1) {
		return p1 instanceof IPersistentMap;
	}
}
