"""Stand-in for the server's news, help (support content) and support chat endpoints.

Part of the backend stand-in (server.py loads it). State: the news items and which driver has read
which (each driver's unread count, "unreadNews", is what appInfo reports as countNews); the help
categories and articles with their view counts and each driver's like/dislike; each driver's support
thread. Replies are computed from the request fields and this state.

Outside world (STUB_ROUTES): an operator withdraws a news item, answers a driver in the support
chat (the reply is returned as the push the push service would deliver: pushType 7); a test reads a
driver's support thread or an article's views and votes.
"""
import time

from common import reply

NEWS_PATH = "/api/taxi/v1/news"
GUIDE = "راهنما"

SEED_NEWS = [
    {"title": "ساعات کاری پشتیبانی در تعطیلات", "message": "پشتیبانی در روزهای تعطیل از ساعت ۸ تا ۲۰ پاسخگوست.",
     "link": "", "pin": 1, "saveDate": "2026-12-01 09:30:00"},
    {"title": "طرح تشویقی سفرهای شبانه", "message": "سفرهای بعد از ساعت ۲۲ تا پایان ماه ۱۰ درصد پاداش دارند.",
     "link": "https://example.org/night", "pin": 1, "saveDate": "2026-12-05 18:00:00"},
    {"title": "به روز رسانی نقشه شهر", "message": "معابر جدید منطقه ۲۲ به نقشه اضافه شد.",
     "link": "", "pin": 0, "saveDate": "2026-12-08 11:15:00"},
    {"title": "یادآوری بیمه خودرو", "message": "لطفا تاریخ اعتبار بیمه خودرو را در پروفایل بررسی کنید.",
     "link": "", "pin": 0, "saveDate": "2026-12-10 08:00:00"},
]
SEED_CATEGORIES = [
    {"title": "حساب کاربری", "description": "ورود، پروفایل و مدارک"},
    {"title": "سفرها", "description": "پذیرش، لغو و پایان سفر"},
    {"title": "مالی", "description": ""},
]
# categoryIndex refers to SEED_CATEGORIES; flags: chat, call, request rows of the article screen.
SEED_CONTENTS = [
    (0, "تغییر شماره موبایل", "<p>برای تغییر شماره موبایل از منوی پروفایل اقدام کنید.</p>", 1, 0, 1),
    (0, "مدارک مورد نیاز ثبت نام", "<p>کارت ملی، گواهینامه و کارت خودرو.</p>", 0, 1, 0),
    (1, "لغو سفر بعد از پذیرش", "<p>لغو بعد از پذیرش جریمه دارد مگر مسافر حاضر نشود.</p>", 1, 1, 1),
    (1, "پایان سفر و دریافت کرایه", "<p>پس از رسیدن به مقصد دکمه پایان سفر را بزنید.</p>", 0, 0, 0),
    (2, "تسویه حساب هفتگی", "<p>تسویه هر هفته شنبه به شماره شبا انجام می شود.</p>", 1, 0, 1),
]


def seed(state, seed_data):
    state.news = []
    state.news_read = {}   # driver id -> set of news ids read
    for item in SEED_NEWS:
        add_news(state, dict(item))
    state.help_categories = [dict(c, id=i + 1) for i, c in enumerate(SEED_CATEGORIES)]
    state.help_contents = []
    for i, (cat, title, content, chat, call, request) in enumerate(SEED_CONTENTS):
        state.help_contents.append({
            "id": i + 1, "categoryId": cat + 1, "title": title, "content": content,
            "chatBotAction": chat, "callSupportAction": call, "supportRequestAction": request,
            "views": 0, "feedback": {}})
    state.help_viewed = {}   # driver id -> set of article ids viewed
    state.support = {}       # driver id -> [{from: driver|support, text, time}]


# --- news ---

def add_news(state, item):
    item["id"] = max([n["id"] for n in state.news], default=0) + 1
    item.setdefault("image", "")
    state.news.append(item)
    count_unread(state)


def count_unread(state):
    for driver in state.drivers.values():
        read = state.news_read.get(driver["id"], set())
        driver["unreadNews"] = sum(1 for n in state.news if n["id"] not in read)


def news_list(state, req, driver):
    read = state.news_read.get(driver["id"], set())
    items = sorted(state.news, key=lambda n: n["saveDate"], reverse=True)
    return reply(True, "", [{"id": n["id"], "image": n["image"], "saveDate": n["saveDate"], "title": n["title"],
                             "newMessage": 0 if n["id"] in read else 1, "pin": n["pin"]} for n in items])


def news_detail(state, req, driver):
    """The app asks for one news item with its id as a path segment (news/{id})."""
    news_id = int(req["newsId"])
    item = next((n for n in state.news if n["id"] == news_id), None)
    if item is None:
        return reply(False, "خبر پیدا نشد.")
    state.news_read.setdefault(driver["id"], set()).add(news_id)
    count_unread(state)
    return reply(True, "", {"link": item["link"], "title": item["title"], "message": item["message"],
                            "saveDate": item["saveDate"]})


# --- help (support content) ---

def article(state, content, driver):
    category = next(c for c in state.help_categories if c["id"] == content["categoryId"])
    votes = list(content["feedback"].values())
    return {"id": content["id"], "categoryId": content["categoryId"], "categoryTitle": category["title"],
            "title": content["title"], "content": content["content"],
            "likeCounter": votes.count(1), "dislikeCounter": votes.count(0),
            "chatBotAction": content["chatBotAction"], "callSupportAction": content["callSupportAction"],
            "supportRequestAction": content["supportRequestAction"],
            "isNew": 0 if content["id"] in state.help_viewed.get(driver["id"], set()) else 1}


def support_home(state, req, driver):
    frequent = sorted(state.help_contents, key=lambda c: -c["views"])[:3]
    return reply(True, "", {"categories": [{"id": c["id"], "title": c["title"], "description": c["description"]}
                                           for c in state.help_categories],
                            "mostFrequentContents": [article(state, c, driver) for c in frequent]})


def support_content(state, req, driver):
    category = int(req.get("categoryId") or 0)
    words = str(req.get("search") or "").split()
    found = [c for c in state.help_contents
             if (category == 0 or c["categoryId"] == category)
             and all(w in c["title"] or w in c["content"] for w in words)]
    return reply(True, "", [article(state, c, driver) for c in found])


def find_content(state, req):
    content_id = int(req.get("contentId") or 0)
    return next((c for c in state.help_contents if c["id"] == content_id), None)


def content_view(state, req, driver):
    content = find_content(state, req)
    if content is None:
        return reply(False, "مطلب پیدا نشد.")
    content["views"] += 1
    state.help_viewed.setdefault(driver["id"], set()).add(content["id"])
    return reply(True, "", article(state, content, driver))


def content_feedback(state, req, driver):
    content = find_content(state, req)
    feedback = int(req.get("feedback", -1))
    if content is None or feedback not in (0, 1):
        return reply(False, "بازخورد نامعتبر است.")
    content["feedback"][driver["id"]] = feedback
    return reply(True, "نظر شما ثبت شد.", article(state, content, driver))


# --- support chat ---

def support_message(state, req, driver):
    text = str(req.get("message") or "").strip()
    if not text:
        return reply(False, "متن پیام خالی است.")
    thread = state.support.setdefault(driver["id"], [])
    thread.append({"from": "driver", "text": text, "time": time.time()})
    if text == GUIDE:
        answers = ["موضوعات راهنما: " + "، ".join(c["title"] for c in state.help_categories)]
    else:
        related = [c["title"] for c in state.help_contents if c["title"] in text or text in c["title"]]
        answers = ["مطلب مرتبط: " + t for t in related]
        tickets = sum(1 for m in thread if m["from"] == "driver")
        answers.append("پیام شما با شماره پیگیری %d-%d ثبت شد." % (driver["id"], tickets))
    for answer in answers:
        thread.append({"from": "support", "text": answer, "time": time.time()})
    return reply(True, answers[-1], [{"text": a} for a in answers])


# --- the outside world's side ---

def stub_remove_news(state, req):
    news_id = int(req["id"])
    state.news = [n for n in state.news if n["id"] != news_id]
    count_unread(state)
    return 200, {"removed": news_id}


def stub_operator_reply(state, req):
    text = str(req["text"])
    state.support.setdefault(int(req["driverId"]), []).append({"from": "support", "text": text, "time": time.time()})
    return 200, {"pushType": 7, "message": text}


def stub_article(state, req):
    content = find_content(state, {"contentId": req["id"]})
    return 200, {"views": content["views"], "feedback": {str(k): v for k, v in content["feedback"].items()}}


def stub_support_thread(state, req):
    return 200, state.support.get(int(req["driverId"]), [])


ROUTES = {
    NEWS_PATH: (news_list, True),
    "/api/taxi/v1/support/home": (support_home, True),
    "/api/taxi/v1/support/content": (support_content, True),
    "/api/taxi/v1/support/content/view": (content_view, True),
    "/api/taxi/v1/support/content/feedback": (content_feedback, True),
    "/api/taxi/v1/support/message": (support_message, True),
    NEWS_PATH + "/{newsId}": (news_detail, True),
}
STUB_ROUTES = {
    "/_stub/news/remove": stub_remove_news,
    "/_stub/support/reply": stub_operator_reply,
    "/_stub/support/thread": stub_support_thread,
    "/_stub/support/article": stub_article,
}
