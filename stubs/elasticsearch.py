# Stand-in for an Elasticsearch node (the real server is not to be had here): indices in memory.
import json, re, sys, uuid
from http.server import BaseHTTPRequestHandler, HTTPServer

indices, aliases = {}, {}


class Handler(BaseHTTPRequestHandler):
    def reply(self, status, obj):
        data = json.dumps(obj).encode()
        self.send_response(status)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def read(self):
        return self.rfile.read(int(self.headers.get("Content-Length", 0))).decode()

    def do_PUT(self):
        name = self.path.strip("/")
        indices.setdefault(name, {})
        for alias in json.loads(self.read() or "{}").get("aliases", {}):
            aliases[alias] = name
        self.reply(200, {"acknowledged": True, "index": name})

    def do_POST(self):
        target, _, api = self.path.split("?")[0].strip("/").rpartition("/")
        getattr(self, api.strip("_"))(target, self.read())

    def bulk(self, target, body):
        lines, items = iter(l for l in body.splitlines() if l.strip()), []
        for line in lines:
            (op, meta), = json.loads(line).items()
            name = meta.get("_index", target)
            name = aliases.get(name, name)
            docs = indices.setdefault(name, {})
            id = meta.get("_id") or uuid.uuid4().hex
            if op == "delete":
                status = 404 if docs.pop(id, None) is None else 200
            else:
                status = 200 if id in docs else 201
                docs[id] = json.loads(next(lines))
            items.append({op: {"_index": name, "_id": id, "status": status}})
        self.reply(200, {"errors": False, "items": items})

    def rollover(self, alias, body):
        body, old = json.loads(body or "{}"), aliases.get(alias, "")
        number = re.search(r"\d+$", old)
        if not number:
            return self.reply(400, {"error": alias + " is not an alias of a numbered index"})
        new = old[:number.start()] + str(int(number.group()) + 1).zfill(len(number.group()))
        rolled = len(indices[old]) >= body.get("conditions", {}).get("max_docs", 0)
        if rolled:
            indices[new], aliases[alias] = {}, new
        self.reply(200, {"old_index": old, "new_index": new, "rolled_over": rolled})


server = HTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
print(server.server_port, flush=True)
server.serve_forever()
