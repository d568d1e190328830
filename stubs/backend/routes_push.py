"""Push, location and crash-report part of the backend stand-in.

The push server (the outside push service the app's push client registers with) is stood in for
here too: each driver registers with its push project, user id and push token; a message the
dispatcher sends waits in that driver's queue until a transport takes it (the push service
stand-in's poll, or the socket server, stubs/backend/socket_server.py, which polls the same
queue for the drivers connected to it). A message whose live delivery was lost waits in the
missed list, which the app asks for (RequestTimerTask 0, the "MissingApiUrl" the register reply
names). Location fixes (station registration and the periodic update) are kept per driver with
the time they came; crash reports (the app's own and ACRA's) are kept as sent.
"""
import json
import time

from common import reply

MISSING_PATH = "/push/missing"
# the sounds the app info names for each kind of push (raw resources of the app)
RINGTONES = {"cancelRingtoneName": "ringtone10", "freeServiceRingtoneName": "ringtone9",
             "msgPushRingtoneName": "ringtone12", "normalServiceRingtoneName": "ringtone9",
             "editServiceRingtoneName": "ringtone9", "onlinePayRingtoneName": "ringtone13"}


def seed(state, seed):
    state.app.update({k: v for k, v in RINGTONES.items() if not state.app.get(k)})
    state.push_queue = {}    # driver id -> messages waiting for a transport
    state.push_missed = {}   # driver id -> messages whose live delivery was lost
    state.push_registered = {}  # driver id -> time of its last register
    state.locations = []     # {driverId, kind, lat, lng, speed, bearing, time}
    state.crashes = []       # the reports as sent


def push_driver(state, req):
    """The driver whose push credentials these are (project, user and token must fit), or None."""
    driver = state.drivers.get(int(req.get("userId") or 0))
    if driver is None or int(req.get("projectId") or 0) != driver["pushId"]:
        return None
    if "token" in req and req["token"] != driver["pushToken"]:
        return None
    return driver


def push_register(state, req, driver):
    driver = push_driver(state, req)
    if driver is None or "token" not in req:
        return reply(False, "اطلاعات پوش نامعتبر است.")
    state.push_registered[driver["id"]] = time.time()
    return reply(True, "", {"missingApi": MISSING_PATH, "userId": str(driver["id"])})


def push_poll(state, req, driver):
    """The messages waiting for this driver, taken from its queue (each goes out once)."""
    driver = push_driver(state, req)
    if driver is None or "token" not in req:
        return reply(False, "اطلاعات پوش نامعتبر است.")
    messages = state.push_queue.pop(driver["id"], [])
    return reply(True, "", messages)


def push_missing(state, req, driver):
    driver = push_driver(state, req)
    if driver is None:
        return 200, {"status": False, "pushMessags": []}
    return 200, {"status": True, "pushMessags": state.push_missed.pop(driver["id"], [])}


def location_fix(kind):
    def handler(state, req, driver):
        if req.get("lat") is None or req.get("lng") is None:
            return 400, {"success": False, "message": "lat و lng لازم است."}
        fix = {"driverId": driver["id"], "kind": kind, "lat": float(req.get("lat")), "lng": float(req.get("lng")),
               "speed": float(req.get("speed", 0)), "bearing": float(req.get("bearing", 0)), "time": time.time()}
        state.locations.append(fix)
        known = fix["lat"] != -1 or fix["lng"] != -1
        active = sum(1 for s in state.services if s.get("driverId") == driver["id"] and s.get("active"))
        return reply(True, "", {"activeServiceNumber": active, "located": known})
    return handler


def crash_report(state, req, driver):
    if not req.get("STACK_TRACE"):
        return 400, {"success": False, "message": "STACK_TRACE لازم است."}
    state.crashes.append(req)
    return reply(True, "", {"id": len(state.crashes)})


# --- the outside world's side ---

def stub_push(state, req):
    """The dispatcher sends a push to a driver; with lost, its live delivery fails."""
    message = {"data": json.dumps(req["push"], ensure_ascii=False)}
    box = state.push_missed if req.get("lost") else state.push_queue
    box.setdefault(int(req["driverId"]), []).append(message)
    return 200, message


def stub_push_state(state, req):
    driver_id = int(req["driverId"])
    return 200, {"queued": state.push_queue.get(driver_id, []), "missed": state.push_missed.get(driver_id, []),
                 "registered": driver_id in state.push_registered}


def stub_locations(state, req):
    return 200, [f for f in state.locations if f["driverId"] == int(req["driverId"])]


def stub_crashes(state, req):
    return 200, state.crashes


ROUTES = {
    "/push/register": (push_register, False),
    "/push/poll": (push_poll, False),
    MISSING_PATH: (push_missing, False),
    "/api/taxi/v1/location/update": (location_fix("update"), True),
    "/api/crashReport": (crash_report, False),
}
STUB_ROUTES = {
    "/_stub/push": stub_push,
    "/_stub/push/state": stub_push_state,
    "/_stub/locations": stub_locations,
    "/_stub/crashes": stub_crashes,
}
