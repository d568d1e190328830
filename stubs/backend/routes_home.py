"""The home screen's part of the backend stand-in: going online and offline (enterExit), a
driver's registration in a station (zone) by location and its removal, the live station status
with its queue, and the charge thresholds (routes_finance's /charge answers the drawer's refresh).

State: each driver's online flag (driver["isEnter"], also sent by app info), the stations (a
centre, a radius in metres and a queue of driver ids with their registration times) and the
charge thresholds that decide chargeStatus (0 below the minimum, 1 nearly used up, 2 fine).
"""
import time

from common import distance_m, reply

STATIONS = [
    {"id": 1, "name": "ایستگاه میدان آزادی", "lat": 35.6997, "lng": 51.3380, "radius": 800},
    {"id": 2, "name": "ایستگاه میدان ونک", "lat": 35.7575, "lng": 51.4098, "radius": 600},
]
MIN_CHARGE = 50000
WARN_CHARGE = 100000


def seed(state, seed_data):
    state.stations = [dict(s, queue=[]) for s in seed_data.get("stations", STATIONS)]
    # The app keeps app info's "referral" as the driver's referral record (JSON) and the home
    # screen reads statusReferring from it: a bare code becomes a record with no referring yet.
    for driver in state.drivers.values():
        if isinstance(driver.get("referral"), str):
            driver["referral"] = {"referralCode": driver["referral"], "statusReferring": 0, "countServiceReferred": 0,
                                  "countAllService": 0, "priceForReferred": 0, "reminDayReferred": 0}


def charge_status(driver):
    charge = int(float(driver.get("charge") or 0))
    return 0 if charge < MIN_CHARGE else 1 if charge < WARN_CHARGE else 2


def station_of(state, driver_id):
    for station in state.stations:
        for entry in station["queue"]:
            if entry["driverId"] == driver_id:
                return station, entry
    return None, None


def leave_station(state, driver_id):
    station, entry = station_of(state, driver_id)
    if station is not None:
        station["queue"].remove(entry)
    return station is not None


def enter_exit(state, req, driver):
    status = int(req.get("status", -1))
    if status == 1:
        if int(driver.get("isLock") or 0) == 1:
            return reply(False, "حساب کاربری شما قفل است و امکان فعال شدن ندارید.")
        if charge_status(driver) == 0:
            return reply(False, "شارژ حساب شما از حداقل مجاز کمتر است.")
        driver["isEnter"] = 1
        return reply(True, "شما فعال شدید.", {"result": True})
    if status == 0:
        driver["isEnter"] = 0
        leave_station(state, driver["id"])
        return reply(True, "شما غیر فعال شدید.", {"result": True})
    return reply(False, "وضعیت نامعتبر است.")


def register_location(state, req, driver):
    try:
        lat, lng = float(req["lat"]), float(req["lng"])
    except (KeyError, TypeError, ValueError):
        return reply(False, "موقعیت نامعتبر است.")
    if int(driver.get("isEnter") or 0) != 1:
        return reply(False, "ابتدا فعال شوید.")
    nearest = min(state.stations, key=lambda s: distance_m(lat, lng, s["lat"], s["lng"]))
    if distance_m(lat, lng, nearest["lat"], nearest["lng"]) > nearest["radius"]:
        return reply(True, "در محدوده هیچ ایستگاهی نیستید.", {"result": False})
    leave_station(state, driver["id"])
    nearest["queue"].append({"driverId": driver["id"], "time": time.strftime("%H:%M:%S")})
    return reply(True, "در %s ثبت شدید." % nearest["name"], {
        "result": True, "stationName": nearest["name"], "position": len(nearest["queue"])})


def unregister(state, req, driver):
    return reply(True, "", {"result": leave_station(state, driver["id"])})


def station_status(state, req, driver):
    station, entry = station_of(state, driver["id"])
    data = {"active": int(driver.get("isEnter") or 0) == 1, "register": station is not None, "station": {}}
    if station is not None:
        queue = []
        for e in station["queue"]:
            d = state.drivers[e["driverId"]]
            queue.append({"firstName": d["firstName"], "lastName": d["lastName"],
                          "organizationCode": d["id"] + 1000, "driverId": d["id"]})
        data["station"] = {"name": station["name"], "registerTime": entry["time"], "stationQueue": queue}
    return reply(True, "", data)


ROUTES = {
    "/api/taxi/v1/enterExit": (enter_exit, True),
    "/api/taxi/v1/location": (register_location, True),
    "/api/taxi/v1/station/unregister": (unregister, True),
    "/api/taxi/v1/station/status": (station_status, True),
}


def stub_station(state, req):
    """The outside world: another driver joins a station's queue."""
    station = next(s for s in state.stations if s["id"] == int(req.get("stationId")))
    station["queue"].append({"driverId": int(req.get("driverId")), "time": str(req.get("time", "08:00:00"))})
    return 200, {"ok": True}


STUB_ROUTES = {"/_stub/station": stub_station}
