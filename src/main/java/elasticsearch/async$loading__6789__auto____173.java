/*
 * Sets up the namespace: with this class's loader bound as the compiler loader, it refers
 * clojure.core and requires core.async, data.json and spec. The binding is popped in finally, so
 * it ends with this call even on failure.
 */
package elasticsearch;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class async$loading__6789__auto____173 extends AFunction {
	public static final Var const__0 = RT.var("clojure.core", "refer");
	public static final Var const__1 = RT.var("clojure.core", "require");

	public Object invoke() {
		Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
		try {
			((IFn) const__0.getRawRoot()).invoke(Symbol.intern("clojure.core"));
			return ((IFn) const__1.getRawRoot()).invoke(Symbol.intern("clojure.core.async"),
					Symbol.intern("clojure.data.json"), Symbol.intern("clojure.spec.alpha"));
		} finally {
			Var.popThreadBindings();
		}
	}
}
