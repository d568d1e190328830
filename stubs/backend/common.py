"""Helpers shared by the backend stand-in's parts (server.py and its routes_*.py)."""


def normalize_phone(phone):
    phone = (phone or "").strip()
    return phone if phone.startswith("0") else "0" + phone


def reply(success, message="", data=None, **extra):
    body = {"success": success, "message": message}
    if data is not None:
        body["data"] = data
    body.update(extra)
    return 200, body
