#!/usr/bin/env python3
"""Stand-in for the server's socket.io side: the push channel the app opens (timer.SocketManager)
when its push service did not start. It serves python-socketio (engine.io long-polling) on its
own port, beside the backend stand-in (server.py), whose push queue it drains for each connected
driver: a driver connects with the query projectId, userId and token of its push settings, is
refused when they do not fit, and gets each message waiting for it as a "message" event.

/_stub/kick?userId=N (the outside world's side) ends that driver's connection from the server.

    python3 socket_server.py --port 18764 --backend http://127.0.0.1:18765
"""
import argparse
import json
import threading
import urllib.request
from socketserver import ThreadingMixIn
from urllib.parse import parse_qs
from wsgiref.simple_server import WSGIRequestHandler, WSGIServer, make_server

import socketio

sio = socketio.Server(async_mode="threading", transports=["polling"], cors_allowed_origins="*")
backend = None
clients = {}  # sid -> push credentials


def call_backend(path, body):
    request = urllib.request.Request(backend + path, data=json.dumps(body).encode("utf-8"),
                                     headers={"Content-Type": "application/json"})
    with urllib.request.urlopen(request, timeout=5) as response:
        return json.loads(response.read().decode("utf-8"))


@sio.event
def connect(sid, environ):
    query = {k: v[-1] for k, v in parse_qs(environ.get("QUERY_STRING", "")).items()}
    credentials = {k: query.get(k, "") for k in ("projectId", "userId", "token")}
    if not call_backend("/push/register", credentials)["success"]:
        return False
    clients[sid] = credentials
    sio.start_background_task(deliver, sid)


@sio.event
def disconnect(sid):
    clients.pop(sid, None)


def deliver(sid):
    while sid in clients:
        reply = call_backend("/push/poll", clients[sid])
        for message in reply.get("data", []):
            sio.emit("message", json.dumps(message, ensure_ascii=False), to=sid)
        sio.sleep(0.3)


def app(environ, start_response):
    if environ["PATH_INFO"] == "/_stub/kick":
        user = parse_qs(environ.get("QUERY_STRING", "")).get("userId", [""])[-1]
        kicked = [sid for sid, c in list(clients.items()) if c["userId"] == user]
        for sid in kicked:
            sio.disconnect(sid)
        start_response("200 OK", [("Content-Type", "application/json")])
        return [json.dumps({"kicked": len(kicked)}).encode("utf-8")]
    return socketio.WSGIApp(sio)(environ, start_response)


class ThreadingServer(ThreadingMixIn, WSGIServer):
    daemon_threads = True


class QuietHandler(WSGIRequestHandler):
    def log_message(self, fmt, *args):
        pass


def main():
    global backend
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, required=True)
    parser.add_argument("--backend", required=True)
    args = parser.parse_args()
    backend = args.backend
    server = make_server("127.0.0.1", args.port, app, server_class=ThreadingServer, handler_class=QuietHandler)
    print("socket stand-in on http://127.0.0.1:%d" % args.port, flush=True)
    threading.Thread(target=server.serve_forever, daemon=True).start()
    threading.Event().wait()


if __name__ == "__main__":
    main()
