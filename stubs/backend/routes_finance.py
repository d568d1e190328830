"""Backend stand-in, finance part: the charge screen, IBAN (sheba), settlement, card-to-card
deposits and their report, the account report, reward plans, referrals and the performance stats.

Each reply is computed from the request's fields and this part's state (seed_finance.json beside
this file): the driver's balance ("charge" of the driver record), IBAN, deposits, account rows,
finished trips, reward plans and the drivers he referred. Dates in the seed are days before now.
/_stub/finance/reply is the operator's side: it accepts or rejects a card-to-card deposit.
"""
import json
import os
import time
from datetime import datetime, timedelta

from common import reply
from routes_home import charge_status

HERE = os.path.dirname(os.path.abspath(__file__))
BASE = "/api/taxi/v1"
MIN_DEPOSIT = 10000
DATE = "%Y-%m-%d %H:%M:%S"


def jalali(day):
    """Gregorian date to the Jalali (year, month, day), the algorithm DbUtils.toJalali uses."""
    before = [0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334]
    gy, gm, gd = day.year, day.month, day.day
    gy2 = gy + 1 if gm > 2 else gy
    days = 355666 + 365 * gy + (gy2 + 3) // 4 - (gy2 + 99) // 100 + (gy2 + 399) // 400 + gd + before[gm - 1]
    jy = -1595 + 33 * (days // 12053)
    days %= 12053
    jy += 4 * (days // 1461)
    days %= 1461
    if days > 365:
        jy += (days - 1) // 365
        days = (days - 1) % 365
    jm = 1 + days // 31 if days < 186 else 7 + (days - 186) // 30
    jd = 1 + (days % 31 if days < 186 else (days - 186) % 30)
    return jy, jm, jd


def ago(days):
    return (datetime.now() - timedelta(days=days)).strftime(DATE)


def digits(text):
    return "".join(c for c in str(text or "") if c.isdigit())


def seed(state, seed_data):
    with open(os.path.join(HERE, "seed_finance.json"), encoding="utf-8") as f:
        data = json.load(f)
    state.finance = {}
    for key, part in data["drivers"].items():
        state.finance[int(key)] = {
            "account": [dict(row, saveDate=ago(row.pop("daysAgo"))) for row in part.get("account", [])],
            "deposits": [dict(row, saveDate=ago(row.pop("daysAgo"))) for row in part.get("deposits", [])],
            "trips": [dict(row, date=(datetime.now() - timedelta(days=row.pop("daysAgo")))) for row in part.get("trips", [])],
            "referred": [dict(row, registered=datetime.now() - timedelta(days=row.pop("daysAgo"))) for row in part.get("referred", [])],
        }
    state.referral_plan = data["referralPlan"]
    for key, part in data["drivers"].items():
        driver = state.drivers.get(int(key))
        if driver is not None and "referredBy" in part:
            # the app reads "referral" of app info as this driver's own referral record (JSON)
            driver["referral"] = referral_of(state, part["referredBy"], int(key))
    state.reward_plans = data["rewardPlans"]
    state.pay_info = data["payInfo"]


def finance(state, driver):
    return state.finance.setdefault(driver["id"], {"account": [], "deposits": [], "trips": [], "referred": []})


# --- charge, IBAN and settlement ---

def charge(state, req, driver):
    if "price" not in req:
        info = state.pay_info
        return reply(True, "", {
            "charge": driver["charge"], "chargeStatus": charge_status(driver),
            "ATMObj": json.dumps({"attentionTxt": info["atmAttention"], "ATMPrice": info["amounts"]}, ensure_ascii=False),
            "onlineObj": json.dumps({"attentionTxt": info["onlineAttention"], "onlinePrice": info["amounts"]}, ensure_ascii=False),
            "guidTxt": info["guide"],
        })
    # a settlement request: the amount asked for is paid out to the registered IBAN
    price = int(digits(req.get("price")) or 0)
    balance = int(digits(driver["charge"]) or 0)
    if not driver.get("instantSettlement"):
        return reply(True, "تسویه آنی برای شما فعال نیست.", {"status": 0})
    if not driver.get("IBAN"):
        return reply(True, "ابتدا شماره شبا را ثبت کنید.", {"status": 0})
    if price <= 0 or price > balance:
        return reply(True, "مبلغ درخواست تسویه از اعتبار شما بیشتر است.", {"status": 0})
    driver["charge"] = str(balance - price)
    finance(state, driver)["account"].append({"id": int(time.time() * 1000) % 10 ** 9, "type": 2, "price": str(price),
                                              "paymentTypeName": "تسویه حساب", "description": "واریز به " + driver["IBAN"],
                                              "saveDate": ago(0)})
    return reply(True, "درخواست تسویه %s تومان ثبت شد." % format(price, ","), {"status": 1})


def iban_valid(number):
    """A 24-digit Iranian IBAN without "IR": its check digits under ISO 13616 (mod 97)."""
    if len(number) != 24 or not number.isdigit():
        return False
    moved = number[2:] + "1827" + number[:2]  # I = 18, R = 27
    return int(moved) % 97 == 1


def sheba(state, req, driver):
    number = str(req.get("IBAN") or "").strip().upper()
    if number.startswith("IR"):
        number = number[2:]
    if not iban_valid(number):
        return reply(False, "شماره شبا معتبر نیست.")
    driver["IBAN"] = "IR" + number
    return reply(True, "شماره شبا با موفقیت ثبت شد.")


# --- card to card ---

def atm_payment(state, req, driver):
    card, tracking = digits(req.get("cardNumber")), str(req.get("trackingCode") or "").strip()
    price = int(digits(req.get("price")) or 0)
    if len(card) != 16:
        return reply(True, "", {"backStatus": 0, "message": "شماره کارت باید ۱۶ رقم باشد."})
    if price < MIN_DEPOSIT:
        return reply(True, "", {"backStatus": 0, "message": "حداقل مبلغ واریزی ۱۰,۰۰۰ تومان است."})
    deposits = finance(state, driver)["deposits"]
    if any(d["trackingCode"] == tracking for d in deposits):
        return reply(True, "", {"backStatus": 0, "message": "این کد پیگیری قبلا ثبت شده است."})
    deposits.append({"id": len(deposits) + 1, "cardNumber": card, "bankName": str(req.get("bankName") or ""),
                     "trackingCode": tracking, "price": str(price), "description": str(req.get("description") or ""),
                     "replyStatus": 0, "replyDate": "", "trackingAccept": "", "saveDate": ago(0)})
    return reply(True, "", {"backStatus": 1, "message": "واریزی شما ثبت شد و پس از بررسی به اعتبار شما افزوده می‌شود."})


def payment_history(state, req, driver):
    rows = sorted(finance(state, driver)["deposits"], key=lambda d: d["saveDate"], reverse=True)
    return reply(True, "", [dict(d, driverId=driver["id"]) for d in rows])


def deposit_reply(state, req):
    """The operator's answer to a deposit: replyStatus 1 accepts it (the balance grows), 2 rejects it."""
    driver = state.drivers[int(req["driverId"])]
    status = int(req["replyStatus"])
    for d in finance(state, driver)["deposits"]:
        if d["trackingCode"] == str(req["trackingCode"]) and d["replyStatus"] == 0:
            d.update(replyStatus=status, replyDate=ago(0), trackingAccept=str(req.get("trackingAccept", "")))
            if status == 1:
                driver["charge"] = str(int(digits(driver["charge"]) or 0) + int(d["price"]))
                finance(state, driver)["account"].append({"id": 1000 + d["id"], "type": 1, "price": d["price"],
                                                          "paymentTypeName": "واریز کارت به کارت",
                                                          "description": "کد پیگیری " + d["trackingCode"], "saveDate": ago(0)})
            return 200, d
    return 404, {"ok": False}


# --- account report ---

def account_report(state, req, driver):
    def key(text):  # "1403/05/09 ..." or a Gregorian date -> (y, m, d) in the Jalali calendar
        return tuple(int(p) for p in str(text)[:10].replace("-", "/").split("/"))

    try:
        start, end = key(req.get("fromDate")), key(req.get("toDate"))
    except ValueError:
        return reply(False, "بازه تاریخ نامعتبر است.")
    rows = []
    for row in finance(state, driver)["account"]:
        day = jalali(datetime.strptime(row["saveDate"], DATE))
        if start <= day <= end:
            rows.append(dict({"driverId": driver["id"], "userId": 0, "updateDate": row["saveDate"], "updateUserId": "0",
                              "paymentDate": row["saveDate"], "serviceId": "0"}, **row))
    rows.sort(key=lambda r: r["saveDate"], reverse=True)
    return reply(True, "", rows)


# --- reward plans ---

def reward_plans(state, req, driver):
    trips = finance(state, driver)["trips"]
    plans = []
    for plan in state.reward_plans:
        if plan["carClassId"] not in (0, driver["carClassId"]):
            continue
        start = datetime.now() - timedelta(days=plan["startDaysAgo"])
        finish = start + timedelta(days=plan["days"])
        # pending: not started yet; active: running now
        status = 0 if start > datetime.now() else 1
        counter = sum(1 for t in trips if start <= t["date"] <= finish)
        plans.append({
            "id": plan["id"], "rewardPlanId": plan["id"], "companyId": driver["companyId"], "driverId": driver["id"],
            "counter": counter, "rewardPlanConditionId": plan["conditions"][0]["id"], "saveDate": start.strftime(DATE),
            "rewardPlanTemplateId": 1, "rewardPlanName": plan["name"], "rewardPlanArchive": 0,
            "startDate": start.strftime(DATE), "finishDate": finish.strftime(DATE),
            "effectiveHourStart": plan["hours"][0], "effectiveHourFinish": plan["hours"][1], "status": status,
            "carClassId": plan["carClassId"], "scopeId": 1, "description": plan["description"], "scopeName": plan["scopeName"],
            "type": plan["type"], "condition": plan["conditions"][0]["condition"], "reward": plan["conditions"][0]["reward"],
            "typeName": plan["typeName"], "rewardType": plan["rewardType"], "rewardAmountForm": plan["rewardAmountForm"],
            "recurringCondition": plan["recurringCondition"], "stationCode": 0, "stationName": "", "stationPosition": 0,
            "conditions": [dict(c, rewardPlanId=plan["id"]) for c in plan["conditions"]],
        })
    return reply(True, "", plans)


# --- referral ---

def referral_of(state, referrer_id, driver_id):
    """The state of one referral: services done against the plan's count, within its days."""
    plan = state.referral_plan
    rows = state.finance.get(referrer_id, {}).get("referred", [])
    row = next((r for r in rows if r["driverId"] == driver_id), None)
    done = row["countAllService"] if row else 0
    passed = (datetime.now() - row["registered"]).days if row else 0
    if done >= plan["countServiceReferred"]:
        status, text = 2, "پاداش پرداخت شد"
    elif passed > plan["dayReferred"]:
        status, text = 3, "مهلت به پایان رسید"
    else:
        status, text = 1, "در حال انجام"
    return {"countServiceReferred": plan["countServiceReferred"], "countAllService": done, "statusReferring": status,
            "statusReferringStr": text, "priceForReferred": plan["priceForReferred"],
            "priceForReferral": plan["priceForReferral"], "dayReferred": plan["dayReferred"], "passedDay": passed,
            "reminDayReferred": max(plan["dayReferred"] - passed, 0)}


def referral_plan(state, req, driver):
    if not driver.get("driverReferral"):
        return reply(False, "طرح معرفی برای شما فعال نیست.")
    plan = state.referral_plan
    return reply(True, "", {k: plan[k] for k in ("countServiceReferred", "dayReferred", "priceForReferred", "priceForReferral")})


def referral_list(state, req, driver):
    rows = []
    for r in finance(state, driver)["referred"]:
        rows.append(dict(referral_of(state, driver["id"], r["driverId"]), id=r["driverId"], name=r["name"],
                         saveDate=r["registered"].strftime(DATE), driverRegisterDate=r["registered"].strftime(DATE),
                         status=r["status"], hireStatus=r["hireStatus"]))
    return reply(True, "", rows)


# --- performance stats ---

def stats(period):
    def handler(state, req, driver):
        trips = finance(state, driver)["trips"]
        groups = {}
        for t in trips:
            y, m, d = jalali(t["date"])
            if period == 0 and (datetime.now() - t["date"]).days >= 7:
                continue
            key = "%04d-%02d-%02d" % (y, m, d if period == 0 else 1)
            g = groups.setdefault(key, {"persianDate": key, "totalPrice": 0, "totalCommission": 0, "serviceCount": 0})
            g["totalPrice"] += t["price"]
            g["totalCommission"] += t["price"] * t["commissionPercent"] // 100
            g["serviceCount"] += 1
        return reply(True, "", [groups[k] for k in sorted(groups)])
    return handler


ROUTES = {
    BASE + "/charge": (charge, True),
    BASE + "/sheba": (sheba, True),
    BASE + "/payment/atm": (atm_payment, True),
    BASE + "/payment/history": (payment_history, True),
    BASE + "/account/report": (account_report, True),
    BASE + "/referral/prizes": (reward_plans, True),
    BASE + "/referral/plan": (referral_plan, True),
    BASE + "/referral/list": (referral_list, True),
    BASE + "/status/0": (stats(0), True),
    BASE + "/status/1": (stats(1), True),
}
STUB_ROUTES = {"/_stub/finance/reply": deposit_reply}
