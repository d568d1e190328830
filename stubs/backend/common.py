"""Helpers shared by the backend stand-in's parts (server.py and its routes_*.py)."""
import math


def normalize_phone(phone):
    phone = (phone or "").strip()
    return phone if phone.startswith("0") else "0" + phone


def distance_m(lat1, lng1, lat2, lng2):
    """Metres between two points on the earth (haversine)."""
    p1, p2 = math.radians(lat1), math.radians(lat2)
    dp, dl = p2 - p1, math.radians(lng2 - lng1)
    a = math.sin(dp / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(dl / 2) ** 2
    return 2 * 6371000.0 * math.asin(math.sqrt(a))


def reply(success, message="", data=None, **extra):
    body = {"success": success, "message": message}
    if data is not None:
        body["data"] = data
    body.update(extra)
    return 200, body


def match_route(routes, path, req):
    """The route whose path pattern fits: a {name} part takes one path segment, put into req."""
    parts = path.split("/")
    for pattern, route in routes.items():
        names = pattern.split("/")
        if "{" not in pattern or len(names) != len(parts):
            continue
        values = {}
        for name, part in zip(names, parts):
            if name.startswith("{") and name.endswith("}"):
                values[name[1:-1]] = part
            elif name != part:
                break
        else:
            req.update(values)
            return route
    return None


def parse_multipart(raw, content_type):
    """A multipart/form-data body: text parts as strings, file parts as {filename, size, type, data}."""
    from email.parser import BytesParser
    from email.policy import HTTP
    message = BytesParser(policy=HTTP).parsebytes(
        b"Content-Type: " + content_type.encode("latin-1") + b"\r\n\r\n" + raw)
    fields = {}
    for part in message.iter_parts():
        name = part.get_param("name", header="content-disposition")
        data = part.get_payload(decode=True) or b""
        filename = part.get_filename()
        if filename is None:
            fields[name] = data.decode("utf-8")
        else:
            fields[name] = {"filename": filename, "size": len(data), "type": part.get_content_type(), "data": data}
    return fields
