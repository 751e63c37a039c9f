/*
 * Initializes the Clojure namespace elasticsearch.async when the class is loaded. The static block
 * first fills the static constant fields through __init0, then runs load with namespace and
 * class-loader bindings pushed. load switches to the namespace and runs its loading function. It
 * then registers two clojure.spec specs, ::throwable and the map spec ::error that requires
 * ::throwable, and gives four vars their metadata and function objects. __init0 writes the fields
 * once and load reads them, so __init0 has to run first.
 */
package elasticsearch;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class async__init {
	/**
	 * Var for clojure.core/in-ns, invoked first in load with const__1 to make elasticsearch.async
	 * the current namespace.
	 */
	public static Var const__0;

	public static AFn const__1;

	public static AFn const__2;

	/**
	 * Var for clojure.spec.alpha/def-impl, called twice in load with a spec name, its quoted form
	 * and the spec object itself.
	 */
	public static Var const__3;

	public static Keyword const__4;

	/**
	 * Quoted form (fn [%] (instance? Throwable %)) handed to def-impl as the readable description
	 * of ::throwable; it is data, not the predicate that runs.
	 */
	public static Object const__5;

	public static Keyword const__6;

	/**
	 * Quoted (keys :req [::throwable]) form registered as the description of ::error.
	 */
	public static Object const__7;

	/**
	 * Var for clojure.spec.alpha/map-spec-impl, called in load with a map of keys-spec options to
	 * build the ::error spec object.
	 */
	public static Var const__8;

	public static Keyword const__9;

	public static Keyword const__10;

	public static Keyword const__11;

	public static Keyword const__12;

	public static Keyword const__13;

	public static Keyword const__14;

	public static Keyword const__15;

	/**
	 * const__16, const__18 and const__20 each hold the one-element vector [::throwable], used as
	 * :req-specs, :req and :req-keys, so ::error has exactly one required key.
	 */
	public static AFn const__16;

	public static Keyword const__17;

	public static AFn const__18;

	public static Keyword const__19;

	public static AFn const__20;

	public static Keyword const__21;

	public static Keyword const__22;

	public static AFn const__23;

	public static Keyword const__24;

	public static Var const__25;

	/**
	 * Metadata maps const__34, const__38, const__42 and const__46 are attached to the four vars
	 * just before each root is bound.
	 */
	public static AFn const__34;

	public static Var const__35;

	public static AFn const__38;

	public static Var const__39;

	public static AFn const__42;

	public static Var const__43;

	public static AFn const__46;

	static {
		// Must come before load, which dereferences these fields; an unset field would still be
		// null and load would fail with a NullPointerException.
		__init0();
		// Pushes thread bindings for the current namespace and this class's loader so load runs
		// with them in place; the finally pops them even if load throws, keeping the binding stack
		// balanced.
		clojure.lang.Compiler.pushNSandLoader(RT
				.classForName("elasticsearch.async__init").getClassLoader());
		try {
			load();
		} finally {
			Var.popThreadBindings();
		}
	}

	public static void load() {
		((IFn) const__0.getRawRoot()).invoke(const__1);
		// Runs the loading function object right after the namespace switch, before any spec or
		// var is defined.
		new async$loading__6789__auto____173().invoke();
		try {
			// Compares the namespace symbol with clojure.core; the two differ here, so the
			// function object is run inside an STM transaction.
			if (!const__1.equals(const__2))
				LockingTransaction
						.runInTransaction(new async$fn__12419());
		} catch (Exception e) {
			// Util.sneakyThrow rethrows the caught exception as is, without wrapping, so load need
			// not declare checked exceptions.
			throw clojure.lang.Util.sneakyThrow(e);
		}
		((IFn) const__3.getRawRoot()).invoke(const__4, const__5,
				new async$fn__12422());
		((IFn) const__3.getRawRoot()).invoke(
				const__6,
				const__7,
				((IFn) const__8.getRawRoot())
						.invoke(RT.mapUniqueKeys(new Object[] {
								const__9,
								null,
								const__10,
								null,
								const__11,
								null,
								const__12,
								Tuple.create(new async$fn__12425(), new async$fn__12427()),
								const__13,
								new async$fn__12429(),
								const__14,
								PersistentVector.EMPTY,
								const__15,
								const__16,
								const__17,
								const__18,
								const__19,
								const__20,
								const__21,
								PersistentVector.EMPTY,
								const__22,
								const__23,
								const__24,
								null
						})));
		// Each var gets its metadata (arglists, doc, source position) before bindRoot installs the
		// function object as its root value, so code that resolves the var after load finds both.
		const__25.setMeta((IPersistentMap) const__34);
		const__25.bindRoot(new async$buffering_proc());
		const__35.setMeta((IPersistentMap) const__38);
		const__35.bindRoot(new async$bulk_buffering_proc());
		const__39.setMeta((IPersistentMap) const__42);
		const__39.bindRoot(new async$start_bulk_processor_BANG_());
		const__43.setMeta((IPersistentMap) const__46);
		const__43.bindRoot(new async$start_rolling_bulk_processor_BANG_());
	}

	public static void __init0() {
		const__0 = RT.var("clojure.core", "in-ns");
		// Symbol of the namespace being loaded; load passes it to in-ns and compares it with the
		// clojure.core symbol in const__2.
		const__1 = Symbol.intern(null, "elasticsearch.async");
		const__2 = Symbol.intern(null, "clojure.core");
		const__3 = RT.var("clojure.spec.alpha", "def-impl");
		const__4 = (Keyword) RT.keyword("elasticsearch.async", "throwable");
		const__5 = PersistentList.create(Arrays.asList(new Object[] {
				Symbol.intern("clojure.core", "fn"),
				Tuple.create(Symbol.intern(null, "%")),
				PersistentList.create(Arrays.asList(new Object[] {
						Symbol.intern("clojure.core", "instance?"),
						RT.classForName("java.lang.Throwable"),
						Symbol.intern(null, "%")
				}))
		}));
		const__6 = (Keyword) RT.keyword("elasticsearch.async", "error");
		const__7 = PersistentList.create(Arrays.asList(new Object[] {
				Symbol.intern("clojure.spec.alpha", "keys"),
				RT.keyword(null, "req"),
				Tuple.create(RT.keyword("elasticsearch.async", "throwable"))
		}));
		const__8 = RT.var("clojure.spec.alpha", "map-spec-impl");
		const__9 = (Keyword) RT.keyword(null, "req-un");
		const__10 = (Keyword) RT.keyword(null, "opt-un");
		const__11 = (Keyword) RT.keyword(null, "gfn");
		const__12 = (Keyword) RT.keyword(null, "pred-exprs");
		const__13 = (Keyword) RT.keyword(null, "keys-pred");
		const__14 = (Keyword) RT.keyword(null, "opt-keys");
		const__15 = (Keyword) RT.keyword(null, "req-specs");
		const__16 = (AFn) Tuple.create(RT.keyword(
				"elasticsearch.async", "throwable"));
		const__17 = (Keyword) RT.keyword(null, "req");
		const__18 = (AFn) Tuple.create(RT.keyword("elasticsearch.async",
				"throwable"));
		const__19 = (Keyword) RT.keyword(null, "req-keys");
		const__20 = (AFn) Tuple.create(RT.keyword(
				"elasticsearch.async", "throwable"));
		const__21 = (Keyword) RT.keyword(null, "opt-specs");
		const__22 = (Keyword) RT.keyword(null, "pred-forms");
		// Two quoted predicate forms, map? and contains? ::throwable, stored as :pred-forms; they
		// pair in order with the two function objects passed as :pred-exprs in load, so a value
		// such as {:x 1} passes the first and fails the second.
		const__23 = (AFn) Tuple.create(
				PersistentList.create(Arrays.asList(new Object[] {
						Symbol.intern("clojure.core", "fn"),
						Tuple.create(Symbol.intern(null, "%")),
						PersistentList.create(Arrays.asList(new Object[] {
								Symbol.intern("clojure.core", "map?"),
								Symbol.intern(null, "%")
						}))
				})),
				PersistentList.create(Arrays.asList(new Object[] {
						Symbol.intern("clojure.core", "fn"),
						Tuple.create(Symbol.intern(null, "%")),
						PersistentList.create(Arrays.asList(new Object[] {
								Symbol.intern("clojure.core", "contains?"),
								Symbol.intern(null, "%"),
								RT.keyword("elasticsearch.async", "throwable")
						}))
				})));
		// :opt is passed as nil, and :opt-keys and :opt-specs as empty vectors, so ::error
		// declares no optional keys.
		const__24 = (Keyword) RT.keyword(null, "opt");
		const__25 = RT.var("elasticsearch.async", "buffering-proc");
		const__34 = (AFn) RT.map(new Object[] {
				RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[] {
						RT.vector(new Object[] {
								Symbol.intern(null, "f*"),
								Symbol.intern(null, "new-buf"),
								Symbol.intern(null, "conj-item"),
								Symbol.intern(null, "has-items?"),
								Symbol.intern(null, "get-items"),
								Symbol.intern(null, "preds"),
								Symbol.intern(null, "poison-pill"),
								Symbol.intern(null, "interval"),
								Symbol.intern(null, "queue-size-in"),
								Symbol.intern(null, "queue-size-out")
						})
				})),
				RT.keyword(null, "doc"),
				"Takes a function f and returns an input and output channel.  Items\n  put into the input channel will be buffered together until\n  either (pred buf), or interval millis is exhausted, at which\n  point (f buf) will be applied if (has-items? buf).\n\n  The return value of each call to f will be put into the output\n  channel.",
				RT.keyword(null, "line"),
				16,
				RT.keyword(null, "column"),
				1,
				RT.keyword(null, "file"),
				"elasticsearch/async.clj"
		});
		const__35 = RT.var("elasticsearch.async",
				"bulk-buffering-proc");
		// Metadata for bulk-buffering-proc carries arglists and source position but no :doc entry,
		// so looking up its docstring gives nil.
		const__38 = (AFn) RT.map(new Object[] {
				RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[] {
						Tuple.create(
								Symbol.intern(null, "f"),
								Symbol.intern(null, "max-bytes"),
								Symbol.intern(null, "max-actions"),
								Symbol.intern(null, "interval"),
								Symbol.intern(null, "queue-size-req"),
								Symbol.intern(null, "queue-size-resp")
						)
				})),
				RT.keyword(null, "line"),
				75,
				RT.keyword(null, "column"),
				1,
				RT.keyword(null, "file"),
				"elasticsearch/async.clj"
		});
		const__39 = RT.var("elasticsearch.async",
				"start-bulk-processor!");
		const__42 = (AFn) RT.map(new Object[] {
				RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[] {
						Tuple.create(
								Symbol.intern(null, "conn"),
								Symbol.intern(null, "index"),
								Symbol.intern(null, "req"),
								Symbol.intern(null, "opts")
						)
				})),
				RT.keyword(null, "doc"),
				"Returns [in out] channels to write actions to, and receive\n  responses from.",
				RT.keyword(null, "line"),
				108,
				RT.keyword(null, "column"),
				1,
				RT.keyword(null, "file"),
				"elasticsearch/async.clj"
		});
		const__43 = RT.var("elasticsearch.async",
				"start-rolling-bulk-processor!");
		// The third argument in this arglist is a destructuring map: it binds the :body entry to
		// body and the whole map to req.
		const__46 = (AFn) RT.map(new Object[] {
				RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[] {
						Tuple.create(
								Symbol.intern(null, "conn"),
								Symbol.intern(null, "index"),
								RT.map(new Object[] {
										RT.keyword(null, "keys"),
										Tuple.create(Symbol.intern(null, "body")),
										RT.keyword(null, "as"),
										Symbol.intern(null, "req")
								}),
								Symbol.intern(null, "opts")
						)
				})),
				RT.keyword(null, "doc"),
				"Returns [in out] channels to write actions to, and receive\n  responses from.",
				RT.keyword(null, "line"),
				125,
				RT.keyword(null, "column"),
				1,
				RT.keyword(null, "file"),
				"elasticsearch/async.clj"
		});
	}
}
