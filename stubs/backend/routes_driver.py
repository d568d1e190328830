"""Backend stand-in, the driver's part: the second mobile number, the driver's vehicles and vehicle
requests (add, edit, documents, seen, active vehicle) and the suggested stations.

Each reply is computed from the request's fields and this part's state (seeded below). The car
catalog, the document titles and the stations are the server's reference data. The document
uploads come as multipart bodies (parsed in common.parse_multipart); their file name and size are
kept with the request or car. Routes under /_stub/ are the operator's side: reviewing a vehicle
request (approve or reject with reasons) and approving an active-vehicle change.
"""
import time

from common import distance_m, normalize_phone, reply

CAR_CLASSES = [{"id": 1, "name": "سواری"}, {"id": 2, "name": "موتور"}, {"id": 3, "name": "ون"}]
CAR_KINDS = [
    {"id": 1, "name": "پژو ۴۰۵", "carClassId": 1}, {"id": 2, "name": "پراید", "carClassId": 1},
    {"id": 3, "name": "سمند", "carClassId": 1}, {"id": 4, "name": "هوندا ۱۲۵", "carClassId": 2},
    {"id": 5, "name": "هایس", "carClassId": 3},
]
DOCUMENT_TITLES = [
    {"id": 1, "title_name": "کارت خودرو"}, {"id": 2, "title_name": "بیمه نامه"},
    {"id": 3, "title_name": "گواهینامه"},
]
STATUS_TEXT = {0: "در انتظار بررسی", 1: "تایید شده", 2: "رد شده"}
STATIONS = [
    {"code": 101, "name": "ایستگاه آزادی", "lat": 35.6997, "long": 51.3380, "medal": "GOLD"},
    {"code": 102, "name": "ایستگاه جناح", "lat": 35.7010, "long": 51.3400, "medal": "SILVER"},
    {"code": 103, "name": "ایستگاه استاد معین", "lat": 35.7020, "long": 51.3360, "medal": "BRONZE"},
    {"code": 104, "name": "ایستگاه ونک", "lat": 35.7575, "long": 51.4100, "medal": "GOLD"},
]
CAR_FIELDS = ("carClassId", "carKind", "color", "productionDate", "vinCard", "ownerName", "ownerNational",
              "plaquePart1", "plaquePart2", "plaquePart3", "plaquePart4")


def seed(state, data):
    state.cars = {
        11: {"id": 11, "driverId": 1, "carTypeId": 1, "carKind": 1, "carClassId": 1, "color": "سفید",
             "productionDate": "1398", "vinCard": "NAAM01CA0KK000001", "ownerName": "علی رضایی",
             "ownerNational": "0012345678", "plaquePart1": "66", "plaquePart2": "ب", "plaquePart3": "345",
             "plaquePart4": "12", "active": 2, "pendingSetActive": False, "documents": []},
        13: {"id": 13, "driverId": 1, "carTypeId": 1, "carKind": 2, "carClassId": 1, "color": "نقره ای",
             "productionDate": "1395", "vinCard": "NAAM01CA0KK000013", "ownerName": "علی رضایی",
             "ownerNational": "0012345678", "plaquePart1": "44", "plaquePart2": "د", "plaquePart3": "789",
             "plaquePart4": "22", "active": 1, "pendingSetActive": False, "documents": []},
        12: {"id": 12, "driverId": 2, "carTypeId": 1, "carKind": 3, "carClassId": 1, "color": "مشکی",
             "productionDate": "1400", "vinCard": "NAAM01CA0KK000012", "ownerName": "مریم احمدی",
             "ownerNational": "0012345679", "plaquePart1": "11", "plaquePart2": "ج", "plaquePart3": "456",
             "plaquePart4": "22", "active": 2, "pendingSetActive": False, "documents": []},
    }
    state.car_requests = {}
    state.next_ids = {"request": 500, "car": 100, "document": 900}
    state.driver_locations = {2: 102}  # driver id -> the station code it registered at


def next_id(state, kind):
    state.next_ids[kind] += 1
    return state.next_ids[kind]


def names(record):
    kind = next((k for k in CAR_KINDS if k["id"] == record.get("carKind")), {})
    klass = next((c for c in CAR_CLASSES if c["id"] == record.get("carClassId")), {})
    return {"carTypeName": kind.get("name", ""), "carKindName": kind.get("name", ""), "carClassName": klass.get("name", "")}


def document_json(doc):
    return {k: doc[k] for k in ("id", "titleId", "titleName", "fileName", "fileUrl", "status", "rejectReason")}


# --- driver info ---

def second_mobile(state, req, driver):
    mobile = normalize_phone(str(req.get("mobile", "")))
    if len(mobile) != 11 or not mobile.isdigit() or not mobile.startswith("09"):
        return reply(False, "شماره موبایل وارد شده معتبر نیست.")
    if mobile == driver["mobileDriver"]:
        return reply(False, "شماره موبایل دوم نمی‌تواند با شماره اصلی یکسان باشد.")
    other = state.driver_by_phone(mobile)
    if other is not None or any(d.get("mobileDriver2") == mobile for d in state.drivers.values() if d is not driver):
        return reply(False, "این شماره موبایل برای راننده دیگری ثبت شده است.")
    driver["mobileDriver2"] = mobile
    return reply(True, "شماره موبایل دوم با موفقیت ثبت شد.")


# --- vehicles and requests ---

def car_json(car):
    body = {k: car[k] for k in ("id", "carTypeId", "driverId", "active", "pendingSetActive") + CAR_FIELDS}
    body.update(names(car))
    body["documents"] = [document_json(d) for d in car["documents"]]
    return body


def request_json(request):
    body = {k: request[k] for k in ("id", "requestType", "status", "createdAt", "carTypeId", "rejectReasons") + CAR_FIELDS}
    body["statusText"] = STATUS_TEXT[request["status"]]
    body.update(names(request))
    body["documents"] = [document_json(d) for d in request["documents"]]
    return body


def car_list(state, req, driver):
    cars = [car_json(c) for c in state.cars.values() if c["driverId"] == driver["id"]]
    requests = [request_json(r) for r in state.car_requests.values()
                if r["driverId"] == driver["id"] and not r["seen"]]
    return reply(True, "", {"cars": cars, "activeRequests": requests})


def car_catalog(state, req, driver):
    return reply(True, "", {"carClasses": CAR_CLASSES, "carKinds": CAR_KINDS})


def document_titles(state, req, driver):
    return reply(True, "", DOCUMENT_TITLES)


def plaque_of(record):
    return tuple(str(record.get("plaquePart%d" % i) or "").strip() for i in range(1, 5))


def submit_request(state, req, driver):
    fields = {k: str(req.get(k) or "").strip() for k in CAR_FIELDS if k not in ("carClassId", "carKind")}
    class_id, kind_id, car_id = int(req.get("carClassId") or 0), int(req.get("carKind") or 0), int(req.get("carId") or 0)
    if not any(c["id"] == class_id for c in CAR_CLASSES):
        return reply(False, "کلاس خودرو معتبر نیست.")
    if not any(k["id"] == kind_id and k["carClassId"] == class_id for k in CAR_KINDS):
        return reply(False, "برند خودرو با کلاس آن نمی‌خواند.")
    if not (fields["productionDate"].isdigit() and len(fields["productionDate"]) == 4):
        return reply(False, "سال تولید معتبر نیست.")
    if class_id == 2:
        if not (fields["plaquePart1"].isdigit() and len(fields["plaquePart1"]) == 8):
            return reply(False, "پلاک موتور معتبر نیست.")
    elif len(fields["vinCard"]) != 17 or not fields["plaquePart2"] or len(fields["plaquePart3"]) != 3:
        return reply(False, "پلاک یا شماره وین معتبر نیست.")
    if car_id and (car_id not in state.cars or state.cars[car_id]["driverId"] != driver["id"]):
        return reply(False, "این خودرو متعلق به شما نیست.")
    plaque = plaque_of(fields)
    for car in state.cars.values():
        if plaque_of(car) == plaque and car["id"] != car_id:
            return reply(False, "خودرویی با این پلاک ثبت شده است.")
    # A pending or rejected request of this driver with the same plaque is the one being edited.
    request = next((r for r in state.car_requests.values() if r["driverId"] == driver["id"]
                    and r["status"] in (0, 2) and plaque_of(r) == plaque), None)
    if request is None:
        request = {"id": next_id(state, "request"), "driverId": driver["id"], "documents": [],
                   "createdAt": time.strftime("%Y-%m-%d %H:%M:%S")}
        state.car_requests[request["id"]] = request
    request.update(fields)
    request.update({"carClassId": class_id, "carKind": kind_id, "carTypeId": kind_id, "carId": car_id,
                    "requestType": 2 if car_id else 1, "status": 0, "rejectReasons": [], "seen": False})
    return reply(True, "درخواست ثبت شد و در انتظار بررسی است.", {"requestId": request["id"]})


def store_document(state, owner, req):
    upload = req.get("file")
    title_id = int(req.get("titleId") or 0)
    title = next((t for t in DOCUMENT_TITLES if t["id"] == title_id), None)
    if not isinstance(upload, dict) or upload["size"] == 0:
        return reply(False, "فایلی ارسال نشده است.")
    if title is None:
        return reply(False, "عنوان مدرک معتبر نیست.")
    owner["documents"] = [d for d in owner["documents"] if d["titleId"] != title_id]
    doc = {"id": next_id(state, "document"), "titleId": title_id, "titleName": title["title_name"],
           "fileName": upload["filename"], "size": upload["size"], "contentType": upload["type"],
           "fileUrl": "/files/%s" % upload["filename"], "status": 0, "rejectReason": ""}
    owner["documents"].append(doc)
    return reply(True, "مدرک دریافت شد.", {"id": doc["id"], "size": doc["size"]})


def upload_request_document(state, req, driver):
    request = state.car_requests.get(int(req.get("requestId") or 0))
    if request is None:
        return reply(False, "درخواست یافت نشد.")
    return store_document(state, request, req)


def upload_car_document(state, req, driver):
    car = state.cars.get(int(req.get("carId") or 0))
    if car is None:
        return reply(False, "خودرو یافت نشد.")
    return store_document(state, car, req)


def mark_seen(state, req, driver):
    request = state.car_requests.get(int(req.get("requestId") or 0))
    if request is None or request["driverId"] != driver["id"]:
        return reply(False, "درخواست یافت نشد.")
    if request["status"] == 0:
        return reply(False, "درخواست هنوز بررسی نشده است.")
    request["seen"] = True
    return reply(True, "")


def active_request(state, req, driver):
    car = state.cars.get(int(req.get("carId") or 0))
    if car is None or car["driverId"] != driver["id"]:
        return reply(False, "خودرو یافت نشد.")
    if car["active"] == 2:
        return reply(False, "این خودرو هم اکنون فعال است.")
    if car["pendingSetActive"]:
        return reply(False, "درخواست فعال سازی این خودرو قبلا ثبت شده است.")
    car["pendingSetActive"] = True
    return reply(True, "درخواست فعال سازی خودرو ثبت شد.")


# --- suggested stations ---

def nearby_stations(state, req, driver):
    try:
        lat, lng, limit = float(req["lat"]), float(req["lng"]), int(float(req["distance"]))
    except (KeyError, ValueError):
        return reply(False, "موقعیت نامعتبر است.")
    located = state.driver_locations
    stations = []
    for s in STATIONS:
        d = int(distance_m(lat, lng, s["lat"], s["long"]))
        if limit and d > limit:
            continue
        drivers = sum(1 for code in located.values() if code == s["code"])
        services = sum(1 for sv in state.services if sv.get("stationCode") == s["code"])
        stations.append(dict(s, distance=d, reachedTime=d // 500, countService=services, driverRegisteredCount=drivers))
    return reply(True, "", stations)


def set_location(state, req, driver):
    try:
        lat, lng = float(req["lat"]), float(req["lng"])
    except (KeyError, ValueError):
        return reply(False, "موقعیت نامعتبر است.")
    station = min(STATIONS, key=lambda s: distance_m(lat, lng, s["lat"], s["long"]))
    if distance_m(lat, lng, station["lat"], station["long"]) > 50:
        return reply(False, "ایستگاهی در این موقعیت نیست.")
    state.driver_locations[driver["id"]] = station["code"]
    driver["location"] = {"lat": lat, "lng": lng, "stationCode": station["code"]}
    return reply(True, "در %s ثبت شدید." % station["name"])


# --- the operator's side ---

def stub_review(state, req):
    """An operator reviews a request: status 1 approves it (the car is added or changed), 2 rejects it."""
    request = state.car_requests[int(req["requestId"])]
    request["status"] = int(req["status"])
    request["rejectReasons"] = list(req.get("rejectReasons") or [])
    request["seen"] = False
    if request["status"] == 1:
        car_id = request["carId"] or next_id(state, "car")
        car = state.cars.setdefault(car_id, {"id": car_id, "driverId": request["driverId"], "active": 1,
                                             "pendingSetActive": False, "documents": []})
        car.update({k: request[k] for k in CAR_FIELDS + ("carTypeId",)})
        car["documents"] = car["documents"] + request["documents"]
    return 200, request_json(request)


def stub_approve_active(state, req):
    """An operator approves the active-vehicle change: that car becomes the driver's active car."""
    car = state.cars[int(req["carId"])]
    for other in state.cars.values():
        if other["driverId"] == car["driverId"]:
            other["active"] = 1
    car.update({"active": 2, "pendingSetActive": False})
    driver = state.drivers[car["driverId"]]
    driver["car"] = dict(driver["car"], id=car["id"], name=names(car)["carTypeName"],
                         plaque="%s%s%s-%s" % (car["plaquePart4"], car["plaquePart2"], car["plaquePart3"], car["plaquePart1"]))
    return 200, car_json(car)


def stub_documents(state, req):
    """What the server holds of a request's or a car's uploaded documents."""
    owner = state.car_requests.get(int(req.get("requestId") or 0)) or state.cars.get(int(req.get("carId") or 0))
    return 200, [{k: d[k] for k in ("titleId", "fileName", "size", "contentType")} for d in owner["documents"]]


ROUTES = {
    "/api/taxi/v1/secondMobile": (second_mobile, True),
    "/api/taxi/v1/car/list": (car_list, True),
    "/api/taxi/v1/car/catalog": (car_catalog, True),
    # The document title list and uploads go through NetworkClient's plain client, without tokens.
    "/api/taxi/v1/car/documents/titles": (document_titles, False),
    "/api/taxi/v1/car/documents": (upload_car_document, False),
    "/api/taxi/v1/car/requests": (submit_request, True),
    "/api/taxi/v1/car/requests/{requestId}/documents": (upload_request_document, False),
    "/api/taxi/v1/car/requests/{requestId}/seen": (mark_seen, True),
    "/api/taxi/v1/car/active/request": (active_request, True),
    "/api/taxi/v1/trips/nearby/{lat}/{lng}/{distance}": (nearby_stations, True),
    "/api/taxi/v1/location/set": (set_location, True),
}
STUB_ROUTES = {
    "/_stub/car/review": stub_review,
    "/_stub/car/approveActive": stub_approve_active,
    "/_stub/car/documents": stub_documents,
}
