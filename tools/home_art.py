#!/usr/bin/env python3
"""Placeholder art of home, calendar and customcard: solid PNG icons and the dial hand.
Run from the project root: python3 tools/home_art.py"""
import struct, zlib

RES = 'src/main/res/'


def png(path, pixel, w=24, h=24):
    raw = b''.join(b'\0' + b''.join(bytes(pixel(x, y)) for x in range(w)) for y in range(h))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    with open(RES + path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


solid = lambda c: (lambda x, y: c)
icons = {'mipmap/icon_home_weather': (54, 129, 230), 'mipmap/icon_home_festival': (232, 77, 61),
         'mipmap/icon_home_lottery': (255, 128, 0), 'mipmap/icon_home_stock': (214, 48, 49),
         'mipmap/icon_home_cleandar': (0, 188, 152), 'mipmap/icon_home_step': (46, 160, 67),
         'mipmap/customcard_birthday': (252, 92, 168), 'mipmap/customcard_important': (154, 46, 222),
         'mipmap/customcard_icon_card_everyday': (255, 193, 7), 'mipmap/customcard_icon_card_holiday': (232, 77, 61),
         'mipmap/customcard_icon_home_live': (0, 150, 136), 'mipmap/customcard_mediacine': (76, 175, 80),
         'mipmap/customcard_icon_card_add': (0, 188, 152), 'mipmap/customcard_icon_weather_delete': (232, 77, 61),
         'drawable/news_icon_news': (54, 129, 230), 'drawable/home_icon_theme': (255, 255, 255),
         'drawable/home_icon_more': (255, 255, 255), 'drawable/calendar_share': (34, 34, 34)}
for name, rgb in icons.items():
    png(name + '.png', solid(rgb + (255,)))
# dial hand: a line from the centre up to the rim of a 64px square, the rest transparent
png('drawable/calendar_dial_hand.png', lambda x, y: (0, 188, 152, 255) if 31 <= x <= 32 and 4 <= y <= 32 else (0, 0, 0, 0), 64, 64)
