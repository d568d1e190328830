"""The services part of the backend stand-in: rides from waiting to finished.

A waiting service (a customer's request) is offered to the drivers of its city; one accepts it and
it becomes that driver's active service; the driver reaches the origin, picks the passenger up
(the taximeter's price settings come with the pickup), syncs the taximeter, finishes with a price
(the bill is computed from it: tax, discount, commission, what the customer pays) and confirms
the payment, or cancels (with the service's penalty). The driver's finished and cancelled
services make the history. Also the manual order (a ride the driver enters for a customer), the
hire request and the service's voice note.

Outside world (STUB_ROUTES): a customer orders a ride (/_stub/service/new, which answers with the
push message the push service would deliver), the operator assigns a waiting service to a driver
(/_stub/service/assign), the customer pays online (/_stub/service/pay), and a service's record.
Seed data: seed_services.json beside this file.
"""
import json
import math
import os
import time

from common import distance_m, normalize_phone, reply

HERE = os.path.dirname(os.path.abspath(__file__))
NO_DATE = "0000-00-00 00:00:00"
NO_SHOW = 12  # the cancel reason "the passenger did not come"


def seed(state, seed_data):
    with open(os.path.join(HERE, "seed_services.json"), encoding="utf-8") as f:
        data = json.load(f)
    state.svc = data
    state.services.extend(data["services"])
    for s in state.services:
        s["active"] = s.get("status") == "accepted"
    state.hire_requests = []
    for d in state.drivers.values():  # app info's hireType: the hire types, as HireRequestTask reads them
        d["hireType"] = json.dumps(data["hireTypes"], ensure_ascii=False)


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


def driver_position(state, driver):
    return tuple(state.svc["cityCenters"][str(driver["cityId"])])


def find(state, service_id):
    for s in state.services:
        if str(s["id"]) == str(service_id):
            return s
    return None


def own_active(state, driver, service_id):
    s = find(state, service_id)
    if s is None or s.get("driverId") != driver["id"] or not s.get("active"):
        return None
    return s


def points(s):
    """The origin, then the destinations, as the details screen reads them."""
    pts = [{"address": s["sourceAddress"], "lat": s["sourceLat"], "long": s["sourceLong"]}]
    pts += [{"address": name, "lat": lat, "long": lon} for name, lat, lon in s.get("destinations", [])]
    return json.dumps(pts, ensure_ascii=False)


def voice_link(state, s):
    return "%s/api/taxi/v1/service/voice/%s" % (state.svc.get("host", ""), s["id"]) if s.get("voice") else ""


def bill(state, s, price):
    """The bill of a ride of this price: tax, the customer's discount, commission and payable."""
    tax = price * state.svc["taxPercent"] // 100
    if int(s.get("discountType", 1)) == 1:
        discount = price * int(s.get("discount", 0)) // 100
        ceiling = int(s.get("discountCeiling") or 0)
        if ceiling > 0:
            discount = min(discount, ceiling)
    else:
        discount = min(int(s.get("discount", 0)), price)
    final = price + tax
    commission = price * state.svc["commissionPercent"] // 100
    credit = int(s.get("isCreditCustomer", 0))
    return {"priceService": price, "tax": tax, "commission": commission, "finalPrice": final,
            "discount": discount, "priceCustomer": 0 if credit else final - discount,
            "isCreditCustomer": credit}


def waiting_row(state, s, driver):
    lat, lon = driver_position(state, driver)
    km = distance_m(lat, lon, s["sourceLat"], s["sourceLong"]) / 1000
    return {
        "id": s["id"], "customerId": s["customerId"], "description": s.get("description", ""),
        "carType": s["carType"], "price": s["price"], "customerName": s["customerName"],
        "fixedMessage": s.get("fixedMessage", ""), "sourceAddress": s["sourceAddress"],
        "destinationAddress": points(s), "serviceTypeId": s["serviceTypeId"],
        "returnBack": s.get("returnBack", 0), "serviceTypeStr": s.get("serviceTypeStr", ""),
        "carTypeName": s.get("carTypeName", ""), "cargoTypeName": s.get("cargoName", ""),
        "saveDate": s["saveDate"], "lat": s["sourceLat"], "long": s["sourceLong"],
        "estimatedDuration": int(km * 3) + 2, "estimateDistance": round(km * 1000),
        "inputServiceType": s.get("inputServiceType", 1), "stopTime": s.get("stopTime", 0),
        "weight": s.get("weightName", ""), "carrierName": s.get("carrierName", ""),
        "packagingName": s.get("packagingName", ""), "isReserved": s.get("isReserved", 0),
        "reserveDate": s.get("reserveDate", ""),
    }


def active_row(state, s):
    price = int(s.get("price") or 0)
    row = {
        "id": s["id"], "customerId": s["customerId"], "sourceAddressId": s.get("sourceAddressId", s["id"] * 10),
        "description": s.get("description", ""), "fixedMessage": s.get("fixedMessage", ""),
        "carType": s["carType"], "stopTime": s.get("stopTime", 0), "saveDate": s["saveDate"],
        "userId": s.get("userId", 1), "driverId": s["driverId"], "finishDate": s.get("finishDate", NO_DATE),
        "voipId": str(s["id"]) if s.get("voice") else "", "acceptDate": s.get("acceptDate", NO_DATE),
        "price": s["price"], "customerName": s["customerName"], "phoneNumber": s["phoneNumber"],
        "mobile": s["phoneNumber"], "carTypeName": s.get("carTypeName", ""),
        "sourceAddress": s["sourceAddress"], "sourceLat": s["sourceLat"], "sourceLong": s["sourceLong"],
        "sourceHasLocation": 1, "destinationAddress": points(s), "priceService": str(price),
        "discount": s.get("discount", 0), "discountType": s.get("discountType", 1),
        "discountCeiling": s.get("discountCeiling", "0"), "countCancelThisMonth": s.get("countCancelThisMonth", 0),
        "punishmentPrice": s.get("punishmentPrice", 0), "delayedPunishment": 0,
        "timeRequiredCancellation": 0, "cityId": s["cityId"], "serviceTypeId": s["serviceTypeId"],
        "voipLink": voice_link(state, s), "cargoName": s.get("cargoName", ""), "delayCancelTime": 0,
        "countServiceCustomer": sum(1 for o in state.services if o["customerId"] == s["customerId"]),
        "inputServiceName": "", "inputServiceType": s.get("inputServiceType", 1), "costName": "",
        "paymentSide": s.get("paymentSide", 1), "checkoutName": "", "driverHelp": 0, "weightName": "",
        "returnBack": s.get("returnBack", 0), "packageValue": s.get("packageValue", 0),
        "isCreditCustomerStr": "اعتباری" if s.get("isCreditCustomer") else "نقدی",
        "isCreditCustomer": s.get("isCreditCustomer", 0), "receiverMobile": "", "receiverName": "",
        "carrierName": "", "packagingName": "", "carClassId": s["carClassId"], "pickup": s.get("pickup", 0),
        "taxiMeterStatus": s.get("taxiMeterStatus", 0), "reachedOrigin": s.get("reachedOrigin", 0),
        "isReserved": s.get("isReserved", 0), "reserveDate": s.get("reserveDate", ""),
    }
    row.update(bill(state, s, price))
    row["discount"] = s.get("discount", 0)
    return row


# --- the driver's services ---

def services(state, req, driver):
    state.svc["host"] = req.get("_host", "")
    rows = [active_row(state, s) for s in state.services if s.get("driverId") == driver["id"] and s.get("active")]
    return reply(True, "", rows)


def waiting(state, req, driver):
    rows = [waiting_row(state, s, driver) for s in state.services
            if s.get("status") == "waiting" and s["cityId"] == driver["cityId"]]
    rows.sort(key=lambda r: r["estimateDistance"])
    return reply(True, "", rows)


def accept(state, req, driver, s):
    if s.get("status") != "waiting":
        return reply(True, "", {"typeOut": 0, "message": "این سرویس قبلا به راننده دیگری داده شده است."})
    if int(req.get("carTypeId", 0)) != s["carType"] or s["cityId"] != driver["cityId"]:
        return reply(True, "", {"typeOut": 0, "message": "این سرویس برای خودروی شما نیست."})
    s.update(status="accepted", active=True, driverId=driver["id"], acceptDate=now(),
             decreasePercent=int(req.get("decreasePercent", 0)))
    return reply(True, "", {"typeOut": 1, "message": "سرویس برای شما ثبت شد."})


def finish_with_price(state, driver, s, price):
    s.update(price=str(price), status="finished", active=False, finishDate=now(),
             bill=bill(state, s, price))
    driver["charge"] = str(int(driver["charge"]) - s["bill"]["commission"])
    return reply(True, "سرویس با موفقیت به پایان رسید.")


def service_request(state, req, driver):
    s = find(state, req.get("serviceId"))
    if s is None:
        return reply(False, "سرویس پیدا نشد.")
    if "carTypeId" in req:
        return accept(state, req, driver, s)
    # the same address with a price and no car: the driver ends the ride at this price
    if own_active(state, driver, s["id"]) is None:
        return reply(False, "این سرویس در جریان نیست.")
    price = int(float(req.get("price") or 0))
    if price <= 0 and s.get("taximeter"):
        price = int(s["taximeter"]["price"])
    if price <= 0:
        return reply(False, "مبلغ سرویس را وارد کنید.")
    return finish_with_price(state, driver, s, price)


def reached_origin(state, req, driver):
    s = own_active(state, driver, req.get("serviceId"))
    if s is None:
        return reply(False, "این سرویس در جریان نیست.")
    s["reachedOrigin"] = 1
    return reply(True, "رسیدن به مبدا ثبت شد.")


def pickup(state, req, driver):
    s = own_active(state, driver, req.get("serviceId"))
    if s is None:
        return reply(False, "این سرویس در جریان نیست.")
    if not s.get("reachedOrigin"):
        return reply(False, "ابتدا رسیدن به مبدا را ثبت کنید.")
    s["pickup"] = 1
    # a ride without a fixed price is metered with the price settings of its city's car class
    metered = int(s.get("price") or 0) == 0
    s["taxiMeterStatus"] = 1 if metered else 0
    config = state.svc["priceConfigs"].get(str(req.get("carClassId", s["carClassId"]))) if metered else None
    return reply(True, "سوار شدن مسافر ثبت شد.", {"taxiMeterStatus": s["taxiMeterStatus"], "priceConfig": config})


def taximeter_sync(state, req, driver):
    s = own_active(state, driver, req.get("serviceId"))
    if s is None:
        return reply(False, "این سرویس در جریان نیست.")
    s["taximeter"] = {k: int(float(req.get(k) or 0)) for k in ("price", "distance", "duration", "waitingTime")}
    return reply(True, "اطلاعات تاکسیمتر ثبت شد.")


def finish(state, req, driver):
    seg = req.get("_segments") or []
    if len(seg) < 6:
        return reply(False, "اطلاعات سرویس کامل نیست.")
    s = own_active(state, driver, seg[0])
    if s is None:
        return reply(False, "این سرویس در جریان نیست.")
    price = int(float(seg[1] or 0))
    if price <= 0 and s.get("taximeter"):
        price = s["taximeter"]["price"]
    s["trip"] = {"distance": int(seg[3]), "duration": int(seg[4]), "waitingTime": int(seg[5])}
    s["bill"] = bill(state, s, price)
    s["price"] = str(price)
    return reply(True, "", s["bill"])


def confirm_price(state, req, driver):
    s = own_active(state, driver, req.get("serviceId"))
    if s is None:
        return reply(False, "این سرویس در جریان نیست.")
    price = int(float(req.get("price") or 0))
    if "bill" in s and price != s["bill"]["priceService"]:
        return reply(False, "مبلغ با صورتحساب سرویس یکی نیست.")
    return finish_with_price(state, driver, s, price)


def cancel(state, req, driver):
    s = own_active(state, driver, req.get("serviceId"))
    if s is None:
        return reply(True, "", {"result": False, "message": "این سرویس در جریان نیست."})
    if int(req.get("requestType", 1)) == NO_SHOW:
        # the passenger did not come: the company calls them, the ride stays
        s["callRequested"] = True
        return reply(True, "درخواست شما ثبت شد. شرکت با مسافر تماس می‌گیرد.")
    penalty = int(s.get("punishmentPrice", 0))
    s.update(status="cancelled", active=False, cancelDate=now(), cancelReason=int(req.get("requestType", 1)))
    driver["charge"] = str(int(driver["charge"]) - penalty)
    text = "سرویس لغو شد." + (" مبلغ %d تومان جریمه از اعتبار شما کسر شد." % penalty if penalty else "")
    return reply(True, "", {"result": True, "message": text})


def safety(state, req, driver):
    s = own_active(state, driver, req.get("serviceId"))
    if s is None:
        return reply(False, "این سرویس در جریان نیست.")
    s["safetyRequested"] = True
    return reply(True, "درخواست امنیت سفر ثبت شد. پشتیبانی با شما تماس می‌گیرد.")


def history(state, req, driver):
    rows = []
    for s in state.services:
        if s.get("driverId") != driver["id"] or s.get("status") not in ("finished", "cancelled"):
            continue
        finished = s["status"] == "finished"
        rows.append({
            "id": s["id"], "customerId": s["customerId"], "name": s["customerName"],
            "sourceAddressId": s.get("sourceAddressId", s["id"] * 10), "saveDate": s["saveDate"],
            "status": 4 if finished else 2, "statusDes": "اتمام یافته" if finished else "لغو شده",
            "finishDate": s.get("finishDate", NO_DATE) if finished else NO_DATE,
            "acceptDate": s.get("acceptDate", NO_DATE), "price": s["price"],
            "sourceAddress": s["sourceAddress"], "destinationAddress": points(s),
            "cancelDate": s.get("cancelDate", NO_DATE) if not finished else NO_DATE,
        })
    rows.sort(key=lambda r: r["saveDate"], reverse=True)
    return reply(True, "", rows)


def voice(state, req, driver):
    s = find(state, (req.get("_segments") or [""])[0])
    if s is None or not s.get("voice") or s.get("driverId") != driver["id"]:
        return 404, {"success": False, "message": "not found"}
    # a short WAV: the customer's voice note stands as one second of a 440 Hz tone
    import struct
    rate = 8000
    samples = bytes(int(128 + 100 * math.sin(2 * math.pi * 440 * i / rate)) for i in range(rate))
    head = b"RIFF" + struct.pack("<I", 36 + len(samples)) + b"WAVEfmt " + struct.pack("<IHHIIHH", 16, 1, 1, rate, rate, 1, 8)
    return 200, head + b"data" + struct.pack("<I", len(samples)) + samples


# --- manual order, hire request ---

def submit_order(state, req, driver):
    mobile = normalize_phone(req.get("mobile"))
    if len(mobile) != 11 or not mobile.isdigit():
        return reply(False, "شماره موبایل مسافر نامعتبر است.")
    if not driver.get("allowManualService"):
        return reply(False, "ثبت سفر دستی برای شما فعال نیست.")
    source = req.get("source") or {}
    sid = max(s["id"] for s in state.services) + 1
    state.services.append({
        "id": sid, "status": "accepted", "active": True, "driverId": driver["id"], "cityId": driver["cityId"],
        "carType": 1, "carClassId": driver["carClassId"], "serviceTypeId": 1, "inputServiceType": 2,
        "customerId": 1000 + sid, "customerName": req.get("customerName") or "مسافر", "phoneNumber": mobile,
        "price": "0", "description": req.get("description", ""), "sourceAddress": "موقعیت راننده",
        "sourceLat": float(source.get("lat", 0)), "sourceLong": float(source.get("long", 0)),
        "destinations": [["مقصد %d" % (i + 1), float(p.get("lat", 0)), float(p.get("long", 0))]
                         for i, p in enumerate(req.get("destinations") or [])],
        "saveDate": now(), "acceptDate": now(), "discount": 0, "discountType": 1, "discountCeiling": "0",
        "punishmentPrice": 0, "isCreditCustomer": 0,
    })
    return reply(True, "سفر ثبت شد.", {"status": 1, "serviceId": sid})


def hire_request(state, req, driver):
    types = [t["id"] for t in state.svc["hireTypes"]]
    mobile = req.get("mobile")
    if not isinstance(mobile, str) or len(mobile) != 11 or not mobile.isdigit():
        return reply(True, "", {"status": 0, "msg": "شماره موبایل متقاضی نامعتبر است."})
    if int(req.get("typeId", 0)) not in types or not (req.get("name") or "").strip():
        return reply(True, "", {"status": 0, "msg": "اطلاعات متقاضی کامل نیست."})
    state.hire_requests.append({"driverId": driver["id"], "typeId": int(req["typeId"]), "name": req["name"],
                                "mobile": mobile, "description": req.get("description", "")})
    return reply(True, "", {"status": 1, "msg": "درخواست شما ثبت شد."})


# --- the outside world's side ---

def stub_new(state, req):
    """A customer orders a ride; the answer is the push message the drivers get."""
    sid = max(s["id"] for s in state.services) + 1
    s = {"id": sid, "status": "waiting", "cityId": 1, "carType": 1, "carClassId": 1, "serviceTypeId": 1,
         "serviceTypeStr": "تاکسی", "carTypeName": "سواری", "customerId": 2000 + sid,
         "customerName": "مسافر", "phoneNumber": "09120000000", "price": "70000", "description": "",
         "sourceAddress": "میدان هفت تیر", "sourceLat": 35.7150, "sourceLong": 51.4260,
         "destinations": [["میدان تجریش", 35.8040, 51.4330]], "saveDate": now(), "discount": 0, "discountType": 1,
         "discountCeiling": "0", "punishmentPrice": 0, "isCreditCustomer": 0, "active": False}
    s.update(req)
    state.services.append(s)
    driver = state.drivers[1]
    push = dict(waiting_row(state, s, driver), pushType=2, isFree=0, message="سرویس جدید")
    return 200, {"service": s, "push": push}


def stub_assign(state, req):
    s = find(state, req.get("serviceId"))
    s.update(status="accepted", active=True, driverId=int(req.get("driverId")), acceptDate=now())
    s.update({k: v for k, v in req.items() if k not in ("serviceId", "driverId")})
    return 200, active_row(state, s)


def stub_service(state, req):
    return 200, find(state, req.get("serviceId")) or {}


def stub_hire(state, req):
    return 200, state.hire_requests


ROUTES = {
    "/api/taxi/v1/services": (services, True),
    "/api/taxi/v1/services/waiting": (waiting, True),
    "/api/taxi/v1/service/request": (service_request, True),
    "/api/taxi/v1/service/reachedOrigin": (reached_origin, True),
    "/api/taxi/v1/service/pickup": (pickup, True),
    "/api/taxi/v1/service/taximeter/sync": (taximeter_sync, True),
    "/api/taxi/v1/service/finish": (finish, True),
    "/api/taxi/v1/service/price": (confirm_price, True),
    "/api/taxi/v1/service/cancel": (cancel, True),
    "/api/taxi/v1/service/safety": (safety, True),
    "/api/taxi/v1/service/categories": (history, True),
    "/api/taxi/v1/service/voice": (voice, True),
    "/api/taxi/v1/order/submit": (submit_order, True),
    "/api/taxi/v1/hire/request": (hire_request, True),
}
STUB_ROUTES = {
    "/_stub/service/new": stub_new,
    "/_stub/service/assign": stub_assign,
    "/_stub/service": stub_service,
    "/_stub/hire": stub_hire,
}
