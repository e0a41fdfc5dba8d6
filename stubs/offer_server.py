#!/usr/bin/env python3
"""Stand-in for the offerwall's own offer server, which can't be had: a small working replacement.
It serves the offers and config of a data file (offers.json beside it, or the file given):
  POST act=olist                -> {"success":1,"config":{...},"olist":{id: offer, ...}}
  POST act=ocheckin&id=ID       -> registers the check-in: {"success":1,"ocheckin":offer}; unknown id: {"success":0}
  GET  /icons/NAME              -> the icon file NAME that an offer names, from this folder
Usage: python3 offer_server.py PORT [DATA_FILE]; port 0 picks a free one. It prints the port."""
import collections, json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
with open(sys.argv[2] if len(sys.argv) > 2 else os.path.join(HERE, "offers.json")) as f:
    DATA = json.load(f)
CHECKINS = collections.Counter()


class Handler(BaseHTTPRequestHandler):
    def offers(self):
        icons = "http://%s/icons/" % self.headers["Host"]
        return {o["o_id"]: dict(o, o_icon=icons + o["o_icon"]) if o.get("o_icon") else o for o in DATA["offers"]}

    def answer(self, body, kind):
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        form = parse_qs(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode())
        act, offer_id, offers = form.get("act", [""])[0], form.get("id", [""])[0], self.offers()
        if act == "olist":
            reply = {"success": 1, "config": DATA.get("config", {}), "olist": offers}
        elif act == "ocheckin" and offer_id in offers:
            CHECKINS[offer_id] += 1
            self.log_message("check-in %s (%d)", offer_id, CHECKINS[offer_id])
            reply = {"success": 1, "ocheckin": offers[offer_id]}
        else:
            reply = {"success": 0}
        self.answer(json.dumps(reply).encode(), "application/json")

    def do_GET(self):
        name = self.path[len("/icons/"):]
        if not self.path.startswith("/icons/") or name not in {o.get("o_icon") for o in DATA["offers"]}:
            return self.send_error(404)
        with open(os.path.join(HERE, name), "rb") as f:
            self.answer(f.read(), "image/png")


server = ThreadingHTTPServer(("localhost", int(sys.argv[1])), Handler)
print(server.server_port, flush=True)
server.serve_forever()
