#!/usr/bin/env python3
"""Stand-in for the app's REST backend (the calls of SatoriService), for tests and local runs.

Serves every call from data.json beside this file, computing each answer from the data and the
request. POSTed bodies are kept in memory and a GET of the same path lists them. Image URLs in the
data ("/images/NAME.png") are served as small solid PNGs and given this server's own address.

    python3 stubs/backend/server.py [port]      (default 8765, on 127.0.0.1)
"""
import json
import os
import struct
import sys
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data.json'), encoding='utf-8'))
POSTS = {'api/requirementslink', 'api/eventslink', 'api/propozycjayoutube', 'api/blad'}
WITH_TOKEN = {'api/techniques', 'api/events/iventy', 'api/aboutmartial', 'api/info', 'api/youtubemovie',
              'api/techreferences', 'api/banners'} | POSTS
received = {path: [] for path in POSTS}


def png(name):
    """A 16x16 PNG in one colour taken from the name."""
    crc = zlib.crc32(name.encode())
    colour = bytes((crc >> (8 * i)) & 0xFF for i in range(3))
    raw = b''.join(b'\x00' + colour * 16 for _ in range(16))

    def chunk(kind, body):
        return struct.pack('>I', len(body)) + kind + body + struct.pack('>I', zlib.crc32(kind + body) & 0xFFFFFFFF)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 16, 16, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


def matches(item, key, wanted):
    """An item without the key is for everyone; one with it must equal the asked value."""
    return wanted is None or key not in item or str(item[key]).lower() == str(wanted).lower()


def answer(path, query):
    """(status, body) for a GET of path (no leading slash) with its query parameters."""
    parts = path.split('/')
    sztuka = query.get('sztuka')
    locale = query.get('locale')
    if path in POSTS:
        return 200, received[path]
    if parts[:2] == ['api', 'martialarts'] and len(parts) == 3:
        found = [m for m in DATA['martialarts'] if str(m['id']) == parts[2]]
        return (200, found[0]) if found else (404, {'detail': 'Not found.'})
    if path == 'api/techniquestype':
        return 200, DATA['techniquestype']
    if path == 'api/banners':
        return 200, [b for b in DATA['banners'] if matches(b, 'sztuka', sztuka) and matches(b, 'locale', locale)]
    if path == 'api/events/iventy':
        return 200, [e for e in DATA['events'] if matches(e, 'sztuka', sztuka)
                     and matches(e, 'federacja', query.get('federacja')) and matches(e, 'locale', locale)]
    if path == 'api/requirementsinfo':
        found = [{k: v for k, v in r.items() if k != 'rodzajestopni'}
                 for r in DATA['requirements'] if str(r['id']) == query.get('wymagania')]
        return (200, found) if found else (404, {'detail': 'Not found.'})
    if parts[:2] == ['api', 'requirements'] and len(parts) == 3:
        found = [r for r in DATA['requirements'] if str(r['id']) == parts[2]]
        return (200, found[0]) if found else (404, {'detail': 'Not found.'})
    if path == 'api/techniques':
        main = query.get('czyTechnikaGlowna', 'True').lower() == 'true'
        return 200, [t for t in DATA['techniques'] if main and matches(t, 'sztuka', sztuka) and matches(t, 'locale', locale)]
    if path == 'api/quiz':
        questions = [q for q in DATA['quiz'] if matches(q, 'typ', query.get('typ')) and matches(q, 'sztuka', sztuka)
                     and matches(q, 'locale', locale)]
        if query.get('scrable', 'true').lower() == 'false':
            questions = [q for q in questions if len(q['odpowiedzi']) > 1]
        wymogi = query.get('wymogi', '0')
        if wymogi != '0':
            questions = [q for q in questions if 'wymogi' not in q or int(wymogi) in q['wymogi']]
        if query.get('ilosc'):
            if not query['ilosc'].isdigit():
                return 400, {'ilosc': ['A valid integer is required.']}
            questions = questions[:int(query['ilosc'])]
        return 200, questions
    if path in ('api/aboutmartial', 'api/info'):
        return 200, [a for a in DATA[parts[1]] if matches(a, 'sztukaWalki', sztuka) and matches(a, 'locale', locale)]
    if path == 'api/youtubemovie':
        return 200, [m for m in DATA['youtubemovie'] if str(m['techid']) == query.get('techid')]
    if path == 'api/techreferences':
        refs = [r for r in DATA['techreferences'] if str(r['technika_1']) == query.get('technika')]
        return 200, sorted(refs, key=lambda r: r['kolejnosc'])
    return 404, {'detail': 'Not found.'}


def with_address(value, address):
    """Gives the data's image paths this server's address."""
    if isinstance(value, list):
        return [with_address(v, address) for v in value]
    if isinstance(value, dict):
        return {k: (address + v if k == 'photo' and v.startswith('/') else with_address(v, address))
                for k, v in value.items()}
    return value


class Handler(BaseHTTPRequestHandler):
    def send(self, status, body, kind='application/json'):
        if kind == 'application/json':
            body = json.dumps(with_address(body, 'http://%s:%d' % self.server.server_address),
                              ensure_ascii=False).encode('utf-8')
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def route(self, reading=False):
        url = urlsplit(self.path)
        path = url.path.strip('/')
        query = dict(parse_qsl(url.query))
        # Reading back what was posted is for the tests, not a call of the app: it needs no token.
        if path in WITH_TOKEN and not (reading and path in POSTS) and not self.headers.get('Authorization'):
            self.send(401, {'detail': 'Authentication credentials were not provided.'})
            return None
        return path, query

    def do_GET(self):
        if self.path.startswith('/images/') and self.path.endswith('.png'):
            self.send(200, png(self.path), 'image/png')
            return
        routed = self.route(reading=True)
        if routed:
            self.send(*answer(*routed))

    def do_POST(self):
        routed = self.route()
        if not routed:
            return
        path = routed[0]
        length = int(self.headers.get('Content-Length') or 0)
        try:
            body = json.loads(self.rfile.read(length) or b'null')
        except ValueError:
            self.send(400, {'detail': 'JSON parse error.'})
            return
        if path not in POSTS:
            self.send(404, {'detail': 'Not found.'})
            return
        received[path].append(body)
        self.send(201, body)

    def log_message(self, format, *args):
        sys.stderr.write('stub backend: ' + format % args + '\n')


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print('stub backend listening on http://127.0.0.1:%d/' % port, flush=True)
    server.serve_forever()
