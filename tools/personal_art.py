#!/usr/bin/env python3
"""Placeholder art of the login and personal modules: solid PNGs.
Run from the project root: python3 tools/personal_art.py"""
import struct, zlib

RES = 'src/main/res/'


def png(path, rgba, w=24, h=24):
    raw = b''.join(b'\0' + bytes(rgba) * w for _ in range(h))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    with open(RES + path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


# covers of the "Me" page: one colour each, 16:9
for i, c in enumerate(((255, 128, 0, 255), (54, 129, 230, 255), (46, 160, 67, 255), (154, 46, 222, 255)), 1):
    png('drawable/cover_%d.png' % i, c, 64, 36)
for n, c in (('default_head_image', (204, 204, 204, 255)), ('head_defalut', (204, 204, 204, 255)),
             ('melist_related_avatar_default', (187, 187, 187, 255)), ('related_mail', (54, 129, 230, 255)),
             ('icon_person_top_mask', (0, 0, 0, 64)), ('headline', (230, 22, 45, 255)),
             ('remindset_weather', (54, 129, 230, 255)), ('remindset_festival', (252, 92, 168, 255)),
             ('remindset_lottery', (230, 22, 45, 255)), ('remindset_newstock', (255, 128, 0, 255)),
             ('remindset_sports', (46, 160, 67, 255))):
    png('mipmap/' + n + '.png', c)
