/*
 * Integration tests that evaluate Clojure source strings in the user namespace against a python3
 * stub server, started before the tests and destroyed after them. They cover the error spec, the
 * flush rules of both buffers, error reporting for a failing host, and rollover order.
 */
package elasticsearch;

import static org.junit.Assert.assertEquals;

import clojure.java.api.Clojure;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AsyncTest {
	static Process es;

	static Object eval(String code) {
		return Clojure.var("clojure.core", "load-string").invoke("(in-ns 'user) " + code);
	}

	@BeforeClass
	public static void start() throws Exception {
		es = new ProcessBuilder("python3", "stubs/elasticsearch.py", "0").redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// The stub's first output line is read as its port and built into the url var used by
		// later tests.
		String port = new BufferedReader(new InputStreamReader(es.getInputStream())).readLine();
		eval("(require '[clojure.core.async :as a] '[clojure.spec.alpha :as s] 'elasticsearch.async)"
				+ "(alias 'e 'elasticsearch.async) (def url \"http://127.0.0.1:" + port + "\")");
	}

	@AfterClass
	public static void stop() {
		es.destroy();
	}

	@Test
	public void errorSpec() {
		assertEquals(List.of(true, false, false), eval("(map #(s/valid? ::e/error %) [{::e/throwable (Exception.)} {} {::e/throwable 1}])"));
	}

	@Test
	public void bufferingProcFlushesOnPredPoisonPillAndCatches() {
		// Trace: 1 2 3 flush by the count pred; 4 :boom 6 flush next and f* throws, giving an
		// error map; 7 flushes on :stop, which closes out, so 8 is never read.
		assertEquals(List.of(List.of(1L, 2L, 3L), true, List.of(7L)), eval("""
				(let [[in out] (e/buffering-proc #(if (some #{:boom} %) (throw (Exception.)) %) vector conj seq identity
				                                 [#(= 3 (count %))] :stop 60000 10 10)]
				  (a/onto-chan!! in [1 2 3 4 :boom 6 7 :stop 8])
				  (let [[x y z] (a/<!! (a/into [] out))] [x (s/valid? ::e/error y) z]))"""));
	}

	@Test
	public void bulkBufferingProcFlushesOnCountBytesAndInterval() {
		String a1 = "{\"index\":{\"_id\":\"1\"}}\n{\"title\":\"Dune\"}\n", a2 = "{\"delete\":{\"_id\":\"2\"}}\n", a3 = "{\"index\":{}}\n{\"a\":1}\n";
		// With 2 actions, a1 and a2 flush by count and a3 flushes on close. With 30 bytes, a1
		// alone is 39 bytes, while a2 plus a3 reach 43 together. The last case never closes in, so
		// the 50 ms interval flushes it.
		assertEquals(List.of(List.of(a1 + a2, a3), List.of(a1, a2 + a3), List.of("{\"delete\":{}}\n")), eval("""
				(concat (for [[b n] [[1000000 2] [30 100]]]
				          (let [[in out] (e/bulk-buffering-proc identity b n 60000 10 10)]
				            (a/onto-chan!! in [[{:index {:_id "1"}} {:title "Dune"}] [{:delete {:_id "2"}}] [{:index {}} {:a 1}]])
				            (a/<!! (a/into [] out))))
				        (let [[in out] (e/bulk-buffering-proc identity 1000000 100 50 10 10)]
				          (a/>!! in [{:delete {}}])
				          [[(a/<!! out)]]))"""));
	}

	@Test
	public void bulkProcessorSendsBulksAndReportsFailures() {
		// max-actions 2 sends both writes of _id 1 as one bulk and the delete as another; the post
		// to port 1 fails, and out yields a ::throwable map.
		assertEquals(List.of(List.of(List.of("1", 201L), List.of("1", 200L)), List.of(List.of("2", 404L)), true), eval("""
				(let [[in out] (e/start-bulk-processor! url "books" {:query-params {:refresh "true"}} {:max-actions 2})
				      [bad-in bad-out] (e/start-bulk-processor! "http://127.0.0.1:1" "books" {} {})]
				  (a/onto-chan!! in [[{:index {:_id "1"}} {:title "Dune"}] [{:index {:_id "1"}} {:title "Emma"}] [{:delete {:_id "2"}}]])
				  (a/onto-chan!! bad-in [[{:delete {:_id "2"}}]])
				  (concat (for [r (a/<!! (a/into [] out))] (for [i (:items r)] ((juxt :_id :status) (first (vals i)))))
				          [(s/valid? ::e/error (a/<!! bad-out))]))"""));
	}

	@Test
	public void rollingBulkProcessorRollsTheAliasOver() throws Exception {
		// Creates logs-000001 with alias logs so the rollover has an alias to act on.
		HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(eval("url") + "/logs-000001"))
				.PUT(HttpRequest.BodyPublishers.ofString("{\"aliases\":{\"logs\":{}}}")).build(), HttpResponse.BodyHandlers.discarding());
		// Two actions per bulk and max_docs 2 put two, two, then one document in each successive
		// index.
		assertEquals(List.of("logs-000001", "logs-000001", "logs-000002", "logs-000002", "logs-000003"), eval("""
				(let [[in out] (e/start-rolling-bulk-processor! url "logs" {:body {:conditions {:max_docs 2}}} {:max-actions 2})]
				  (a/onto-chan!! in (for [i (range 5)] [{:index {}} {:n i}]))
				  (for [r (a/<!! (a/into [] out)) i (:items r)] (:_index (:index i))))"""));
	}
}
