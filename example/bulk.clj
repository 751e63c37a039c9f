(require '[clojure.core.async :as a] '[elasticsearch.async :as e])

(let [[in out] (e/start-bulk-processor! (first *command-line-args*) "books" {} {:max-actions 2})]
  (a/onto-chan!! in [[{:index {:_id "1"}} {:title "Dune"}] [{:index {:_id "2"}} {:title "Emma"}] [{:delete {:_id "1"}}]])
  (doseq [response (a/<!! (a/into [] out))]
    (println response)))
