#!/usr/bin/env python3
"""Stand-in for the taxi app's server (the real one can't be had here).

A small working replacement that listens on loopback and does the work of each endpoint the app
calls (app.prefs.ApiEndpoints), from the request fields the app sends to the response fields it
reads, with its own state: drivers with their mobile numbers and tokens, verification codes, the
app's version info and each driver's access flags. Seed data: seed.json beside this file.

Routes under /_stub/ are the outside world's side, which a phone or an operator would act on:
the SMS outbox (the codes sent), an incoming call to the login line, expiring a driver's access
tokens, changing a driver's record, a fault that the next request to a path answers (/_stub/fail).

Each part of the app has its endpoints in a routes_<part>.py beside this file: its ROUTES (path ->
(handler, needs a valid access token)), optionally STUB_ROUTES (path -> handler(state, req)) and
seed(state, seed), which adds that part's state; helpers shared by all are in common.py.

    python3 server.py [--port 8080]
"""
import argparse
import glob
import importlib
import json
import os
import random
import secrets
import sys
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
SEED_PATH = os.path.join(HERE, "seed.json")
sys.path.insert(0, HERE)
from common import match_route, normalize_phone, parse_multipart, reply  # noqa: E402
from routes_home import charge_status  # noqa: E402

PARTS = [importlib.import_module(os.path.basename(p)[:-3])
         for p in sorted(glob.glob(os.path.join(HERE, "routes_*.py")))]


class State:
    def __init__(self, seed):
        self.lock = threading.RLock()
        self.app = seed["app"]
        self.drivers = {d["id"]: d for d in seed["drivers"]}
        self.services = seed.get("services", [])
        self.access = {}     # access token -> (driver id, expiry time)
        self.id_tokens = {}  # id token -> driver id
        self.refresh = {}    # refresh token -> driver id
        self.codes = {}      # phone -> (code, time sent)
        self.outbox = []     # SMS sent: {phone, text, code}
        self.calls = {}      # phone -> (line, time) of its last call to a login line
        self.fail_next = {}  # path -> (status, message) that the next request there answers
        for part in PARTS:
            if hasattr(part, "seed"):
                part.seed(self, seed)

    def driver_by_phone(self, phone):
        for d in self.drivers.values():
            if d["mobileDriver"] == phone:
                return d
        return None

    def issue_tokens(self, driver):
        access, id_token, refresh = (secrets.token_hex(16) for _ in range(3))
        self.access[access] = (driver["id"], time.time() + self.app["accessTokenSeconds"])
        self.id_tokens[id_token] = driver["id"]
        self.refresh[refresh] = driver["id"]
        return {"access_token": access, "id_token": id_token, "refresh_token": refresh}


# --- login and tokens ---

def phone_verification(state, req, driver):
    phone = normalize_phone(req.get("phoneNumber"))
    if len(phone) != 11 or not phone.isdigit():
        return reply(False, "شماره موبایل نامعتبر است.")
    if state.driver_by_phone(phone) is None:
        return reply(False, "راننده‌ای با این شماره ثبت نشده است.")
    repeat = state.app["codeRepeatSeconds"]
    last = state.codes.get(phone)
    if last and time.time() - last[1] < repeat:
        return reply(False, "لطفا تا پایان زمان ارسال مجدد صبر کنید.")
    code = "%05d" % random.randrange(100000)
    state.codes[phone] = (code, time.time())
    state.outbox.append({"phone": phone, "code": code, "text": "کد ورود: " + code})
    return reply(True, "کد تایید ارسال شد.", {
        "repetitionTime": repeat,
        "voipLineNumber": state.app["voipLineNumber"],
        "callLoginExplanation": "برای ورود با شماره %s تماس بگیرید." % state.app["voipLineNumber"],
    })


def phone_check(state, req, driver):
    phone = normalize_phone(req.get("phoneNumber"))
    driver = state.driver_by_phone(phone)
    if driver is None:
        return reply(False, "راننده‌ای با این شماره ثبت نشده است.")
    line = str(req.get("voipLineNumber", ""))
    if line and line != "0":
        call = state.calls.get(phone)
        if not call or call[0] != line or time.time() - call[1] > state.app["codeValidSeconds"]:
            return reply(False, "تماسی از این شماره دریافت نشد.")
        del state.calls[phone]
    else:
        sent = state.codes.get(phone)
        if not sent or time.time() - sent[1] > state.app["codeValidSeconds"]:
            return reply(False, "کد منقضی شده است.")
        if str(req.get("code", "")) != sent[0]:
            return reply(False, "کد وارد شده صحیح نیست.")
        del state.codes[phone]
    return reply(True, "ورود موفق", state.issue_tokens(driver))


def refresh_token(state, req, driver):
    driver_id = state.refresh.get(req.get("token") or "")
    if driver_id is None:
        return reply(False, "توکن نامعتبر است.")
    tokens = state.issue_tokens(state.drivers[driver_id])
    return reply(True, "توکن تازه شد.", {"access_token": tokens["access_token"], "id_token": tokens["id_token"]})


# --- app info ---

APP_INFO_FIELDS = (
    "firstName", "lastName", "isActive", "isLock", "reasonDescription", "IBAN", "charge",
    "nationalCode", "pushId", "pushToken", "isEnter", "accountCard", "accountName", "pricing",
    "gender", "hireType", "carClassId", "refreshTokenFlag", "driverReferral", "mobileDriver",
    "mobileDriver2", "fullAddress", "hasRewardPlan", "instantSettlement", "accessChatBot",
    "accessRewardPlans", "accessDriverFinance", "referral", "companyId", "cityId", "mapProvider",
    "sendServiceType", "allowManualService", "allowManualLocation", "countDayLock",
)
APP_FIELDS = (
    "updateUrl", "phoneNumberSupport", "driverSmsSupport", "onlineUrl", "aboutUs", "pushUrl",
    "reasonCancel", "gpsInterval", "statusInterval", "driverPayCardToCard", "driverPayOnline",
    "cancelRingtoneName", "freeServiceRingtoneName", "msgPushRingtoneName",
    "normalServiceRingtoneName", "editServiceRingtoneName", "onlinePayRingtoneName",
    "filterPackageNames",
)


def app_info(state, req, driver):
    version = int(req.get("versionCode") or 0)
    data = {k: driver[k] for k in APP_INFO_FIELDS}
    data.update({k: state.app[k] for k in APP_FIELDS})
    data["driverId"] = driver["id"]
    data["chargeStatus"] = charge_status(driver)  # from the charge, as /charge and enterExit give it
    data["countNews"] = driver.get("unreadNews", 0)
    data["activeServiceNumber"] = sum(1 for s in state.services if s.get("driverId") == driver["id"] and s.get("active"))
    data["updateAvialable"] = 1 if version < state.app["latestVersionCode"] else 0
    data["forceUpdate"] = 1 if version < state.app["minVersionCode"] else 0
    driver["device"] = req.get("deviceInfo")
    return reply(True, "", data, car=driver["car"])


# path -> (handler, needs a valid access token)
ROUTES = {
    "/api/user/v1/login/phone/verification/v1": (phone_verification, False),
    "/api/user/v1/login/phone/check": (phone_check, False),
    "/api/user/v1/login/refreshToken": (refresh_token, False),
    "/api/taxi/v1/appInfo": (app_info, True),
}
STUB_ROUTES = {}
for _part in PARTS:
    ROUTES.update(_part.ROUTES)
    STUB_ROUTES.update(getattr(_part, "STUB_ROUTES", {}))


# --- the outside world's side ---

def stub_route(state, path, req):
    if path == "/_stub/reset":
        with open(SEED_PATH, encoding="utf-8") as f:
            Handler.state = State(json.load(f))
        return 200, {"ok": True}
    if path == "/_stub/sms":
        phone = normalize_phone(req.get("phone"))
        return 200, [m for m in state.outbox if m["phone"] == phone]
    if path == "/_stub/call":
        state.calls[normalize_phone(req.get("phone"))] = (str(req.get("line")), time.time())
        return 200, {"ok": True}
    if path == "/_stub/expire":
        driver_id = int(req.get("driverId"))
        for token, (owner, _) in list(state.access.items()):
            if owner == driver_id:
                state.access[token] = (owner, 0)
        return 200, {"ok": True}
    if path == "/_stub/driver":
        driver = state.drivers[int(req.pop("id"))]
        driver.update(req)
        return 200, driver
    if path == "/_stub/app":
        state.app.update(req)
        return 200, state.app
    if path == "/_stub/login":
        driver = state.drivers[int(req.get("driverId"))]
        return 200, state.issue_tokens(driver)
    if path == "/_stub/fail":
        state.fail_next[req["path"]] = (int(req.get("status", 500)), req.get("message", "خطای سرور"))
        return 200, {"ok": True}
    if path in STUB_ROUTES:
        return STUB_ROUTES[path](state, req)
    return 404, {"success": False, "message": "not found"}


class Handler(BaseHTTPRequestHandler):
    state = None

    def log_message(self, fmt, *args):
        pass  # quiet: no line a request

    def read_request(self):
        url = urlparse(self.path)
        req = {k: v[-1] for k, v in parse_qs(url.query).items()}
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        kind = self.headers.get("Content-Type") or ""
        if raw and kind.startswith("multipart/"):
            req.update(parse_multipart(raw, kind))
        elif raw and "json" in kind:
            req.update(json.loads(raw.decode("utf-8")))
        elif raw and "form" in kind:
            req.update({k: v[-1] for k, v in parse_qs(raw.decode("utf-8")).items()})
        return url.path, req

    def send(self, status, body):
        data = body if isinstance(body, bytes) else json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def handle_any(self):
        path, req = self.read_request()
        with self.state.lock:
            if path.startswith("/_stub/"):
                return self.send(*stub_route(Handler.state, path, req))
            route = ROUTES.get(path) or match_route(ROUTES, path, req)
            if route is None:  # values the app put in the path (RequestBuilder.addParam(value))
                base = max((p for p in ROUTES if path.startswith(p + "/")), key=len, default="")
                route, req["_segments"] = ROUTES.get(base), path[len(base) + 1:].split("/")
            req["_host"] = "http://" + (self.headers.get("Host") or "")
            if route is None:
                return self.send(404, {"success": False, "message": "not found"})
            handler, needs_token = route
            driver = None
            if needs_token:
                owner = self.state.access.get(self.headers.get("Authorization") or "")
                if owner is None or owner[1] < time.time():
                    return self.send(401, {"success": False, "message": "توکن منقضی شده است."})
                driver = self.state.drivers[owner[0]]
            fault = self.state.fail_next.pop(path, None)
            if fault:
                return self.send(fault[0], {"success": False, "message": fault[1]})
            self.send(*handler(self.state, req, driver))

    do_GET = do_POST = do_PUT = do_DELETE = handle_any


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8080)
    args = parser.parse_args()
    with open(SEED_PATH, encoding="utf-8") as f:
        Handler.state = State(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("backend stand-in on http://127.0.0.1:%d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
