"""The club shop's side of the backend stand-in (the real server can't be had here).

Drivers buy from partner shops: categories, products, the shops that sell each product (an offer:
a shop's price, discount and stock for one product), the home banners, and each driver's orders.
Seed data: seed_club.json beside this file. Every reply is computed from the request and this state:
a product is listed with its cheapest offer; a final price is the original price less the discount
percent, capped by the discount ceiling when there is one; an order takes one unit of each offer's
stock, keeps each shop's minimum order, and gets redeem info per item (a link on the shop's website,
or a code).
"""
import copy
import json
import os
import time

from common import reply

HERE = os.path.dirname(os.path.abspath(__file__))
BASE = "/api/taxi/v1"


def seed(state, _seed):
    with open(os.path.join(HERE, "seed_club.json"), encoding="utf-8") as f:
        data = json.load(f)
    state.club = copy.deepcopy(data)
    state.club["orders"] = []


def final_price(offer):
    discount = offer["originalPrice"] * offer["discountPercent"] // 100
    if offer["discountCeiling"] > 0:
        discount = min(discount, offer["discountCeiling"])
    return offer["originalPrice"] - discount


def shop(state, shop_id):
    return next(s for s in state.club["shops"] if s["id"] == shop_id)


def product(state, product_id):
    return next((p for p in state.club["products"] if p["id"] == product_id), None)


def offer_fields(state, offer):
    s = shop(state, offer["shopId"])
    return {
        "shopProductId": offer["id"], "productId": offer["productId"], "shopId": s["id"],
        "shopName": s["name"], "shopPhone": s["phone"], "shopAddress": s["address"],
        "lat": s["lat"], "lng": s["lng"], "shopWebsite": s["website"],
        "originalPrice": offer["originalPrice"], "discountPercent": offer["discountPercent"],
        "discountCeiling": offer["discountCeiling"], "finalPrice": final_price(offer),
    }


def product_rows(state, keep):
    """Each product that keep() accepts, with its cheapest offer in stock; none in stock, no row."""
    rows = []
    for p in state.club["products"]:
        offers = [o for o in state.club["offers"] if o["productId"] == p["id"] and o["stock"] > 0]
        if not keep(p) or not offers:
            continue
        best = min(offers, key=final_price)
        category = next(c for c in state.club["categories"] if c["id"] == p["categoryId"])
        row = offer_fields(state, best)
        row.update({
            "id": p["id"], "categoryId": p["categoryId"], "categoryName": category["name"],
            "title": p["title"], "shortDescription": p["shortDescription"],
            "description": p["description"], "shopDescription": shop(state, best["shopId"])["description"],
            "imageUrl": p["imageUrl"], "isFeatured": p["isFeatured"], "sortOrder": p["sortOrder"],
        })
        rows.append(row)
    return rows


def banners(state, req, driver):
    return reply(True, "", state.club["banners"])


def categories(state, req, driver):
    return reply(True, "", state.club["categories"])


def featured_products(state, req, driver):
    return reply(True, "", product_rows(state, lambda p: p["isFeatured"] == 1))


def category_products(state, req, driver):
    """ApiEndpoints.apiUrl with categoryId; 0 (the shop banner's list) is every category."""
    try:
        category_id = int(req.get("categoryId"))
    except (TypeError, ValueError):
        return reply(False, "دسته‌بندی نامعتبر است.")
    if category_id and not any(c["id"] == category_id for c in state.club["categories"]):
        return reply(False, "دسته‌بندی پیدا نشد.")
    return reply(True, "", product_rows(state, lambda p: category_id in (0, p["categoryId"])))


def sellers(state, req, driver):
    product_id = int(req["productId"])
    if product(state, product_id) is None:
        return reply(False, "محصول پیدا نشد.")
    rows = []
    for o in state.club["offers"]:
        if o["productId"] == product_id and o["stock"] > 0:
            row = offer_fields(state, o)
            s = shop(state, o["shopId"])
            row.update({"deliveryFee": s["deliveryFee"], "minimumOrder": s["minimumOrder"]})
            rows.append(row)
    return reply(True, "", sorted(rows, key=lambda r: r["finalPrice"]))


def add_to_cart(state, req, driver):
    """ApiEndpoints.CART_ADD: orders the shop products (one of each id) for this driver."""
    ids = req.get("shopProductIds")
    if not isinstance(ids, list) or not ids:
        return reply(False, "سبد خرید خالی است.")
    offers = []
    for i in ids:
        o = next((o for o in state.club["offers"] if o["id"] == i), None)
        if o is None:
            return reply(False, "محصول %s در فروشگاه نیست." % i)
        if o["stock"] <= 0:
            return reply(False, "«%s» تمام شده است." % product(state, o["productId"])["title"])
        offers.append(o)
    for s in state.club["shops"]:
        total = sum(final_price(o) for o in offers if o["shopId"] == s["id"])
        if 0 < total < s["minimumOrder"]:
            return reply(False, "حداقل سفارش از «%s» %d تومان است." % (s["name"], s["minimumOrder"]))
    orders = state.club["orders"]
    order_id = 1000 + len(orders) + 1
    detail_id = sum(len(o["items"]) for o in orders)
    now = time.time()
    save_date = time.strftime("%Y-%m-%dT%H:%M:%S", time.localtime(now)) + ".%03d" % (int(now * 1000) % 1000)
    items = []
    for o in offers:
        o["stock"] -= 1
        detail_id += 1
        code = "C%d-%d" % (order_id, detail_id)
        website = shop(state, o["shopId"])["website"]
        redeem = "%s/redeem/%s" % (website, code) if website else "کد تحویل: " + code
        items.append({"orderDetailId": detail_id, "shopProductId": o["id"], "redeemInfo": redeem,
                      "status": 1, "saveDate": save_date, "offer": dict(o)})
    orders.append({"orderId": order_id, "driverId": driver["id"], "items": items})
    return reply(True, "سفارش شماره %d ثبت شد." % order_id, {
        "orderId": order_id,
        "items": [{"orderDetailId": it["orderDetailId"], "shopProductId": it["shopProductId"],
                   "redeemInfo": it["redeemInfo"]} for it in items],
    })


def order_history(state, req, driver):
    """ApiEndpoints.listEndpoint: this driver's ordered items, the newest first."""
    rows = []
    for order in reversed(state.club["orders"]):
        if order["driverId"] != driver["id"]:
            continue
        for it in order["items"]:
            row = offer_fields(state, it["offer"])
            row.update({
                "orderDetailId": it["orderDetailId"], "orderId": order["orderId"],
                "saveDate": it["saveDate"], "status": it["status"], "redeemInfo": it["redeemInfo"],
                "productTitle": product(state, it["offer"]["productId"])["title"],
                "imageUrl": product(state, it["offer"]["productId"])["imageUrl"],
            })
            rows.append(row)
    return reply(True, "", rows)


ROUTES = {
    BASE + "/club/banners": (banners, True),
    BASE + "/club/categories": (categories, True),
    BASE + "/club/products": (featured_products, True),
    # CategoryProductsFragment posts to ApiEndpoints.apiUrl, which is the base itself.
    BASE: (category_products, True),
    BASE + "/club/cart/add": (add_to_cart, True),
    BASE + "/club/orders": (order_history, True),
    BASE + "/club/products/{productId}/sellers": (sellers, True),  # SellersFragment puts the id in the path
}
