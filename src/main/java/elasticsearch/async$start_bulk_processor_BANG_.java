/*
 * Builds a bulk indexer over HTTP. start derives the index URL and a query string from
 * :query-params in req. It then hands bulk-buffering-proc a sender that POSTs each batch to
 * index/_bulk and parses the JSON reply with keyword keys. Limits come from opts, defaulting to
 * 5242880 bytes, 1000 actions, a 1000 ms interval and queue sizes of 100. The result is the [in
 * out] channel pair.
 */
package elasticsearch;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

public final class async$start_bulk_processor_BANG_ extends AFunction {
	public static final Var const__0 = RT.var("elasticsearch.async", "bulk-buffering-proc");
	public static final Var const__1 = RT.var("clojure.data.json", "read-str");
	public static final Var const__2 = RT.var("clojure.core", "keyword");
	public static final Var const__3 = RT.var("clojure.core", "name");
	public static final Keyword const__4 = RT.keyword(null, "key-fn");
	public static final Keyword const__5 = RT.keyword(null, "query-params");

	public Object invoke(Object conn, Object index, Object req, Object opts) {
		return start(conn, index, req, opts, null);
	}

	// rollover: the JSON body POSTed to index/_rollover after each bulk request, or null
	static Object start(Object conn, Object index, Object req, Object opts, String rollover) {
		HttpClient client = HttpClient.newHttpClient();
		String url = conn + "/" + index + "/", query = "";
		for (ISeq s = RT.seq(RT.get(req, const__5)); s != null; s = s.next()) {
			IMapEntry e = (IMapEntry) s.first();
			// E.g. {:refresh "true"} gives ?refresh=true, and each further entry appends
			// &key=value, with the key passed through name.
			query += (query.isEmpty() ? "?" : "&") + ((IFn) const__3.getRawRoot()).invoke(e.key()) + "=" + e.val();
		}
		String bulk = url + "_bulk" + query;
		return ((IFn) const__0.getRawRoot()).invoke(new AFunction() {
			public Object invoke(Object body) {
				Object r = post(client, bulk, "application/x-ndjson", (String) body);
				if (rollover != null)
					post(client, url + "_rollover", "application/json", rollover);
				return r;
			}
		}, RT.get(opts, RT.keyword(null, "max-bytes"), 5242880L), RT.get(opts, RT.keyword(null, "max-actions"), 1000L),
				RT.get(opts, RT.keyword(null, "interval"), 1000L), RT.get(opts, RT.keyword(null, "queue-size-req"), 100L),
				RT.get(opts, RT.keyword(null, "queue-size-resp"), 100L));
	}

	static Object post(HttpClient client, String url, String type, String body) {
		HttpRequest r = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", type)
				.POST(HttpRequest.BodyPublishers.ofString(body)).build();
		return ((IFn) const__1.getRawRoot()).invoke(client.sendAsync(r, HttpResponse.BodyHandlers.ofString()).join().body(),
				const__4, const__2.getRawRoot());
	}
}
