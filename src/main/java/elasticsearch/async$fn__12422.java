/*
 * True only when the argument is a Throwable; null gives false.
 */
package elasticsearch;

import clojure.lang.AFunction;

public final class async$fn__12422 extends AFunction {
	public Object invoke(Object p1) {
		return p1 instanceof Throwable;
	}
}
