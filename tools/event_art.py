#!/usr/bin/env python3
"""Placeholder art of cn.mc.module.event: solid PNGs for the icons and images the code loads.
Run from the project root: python3 tools/event_art.py"""
import struct, zlib

RES = 'src/main/res/'


def png(path, rgba, w=24, h=24):
    raw = b''.join(b'\0' + bytes(rgba) * w for _ in range(h))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    with open(RES + path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


# icon groups: (prefix, count per group), one hue per group, lighter per icon
groups = {'eventicon': [18, 18, 25, 17, 15, 14, 18, 36, 20], 'headoflifestar': [5, 28, 12], 'drugicon': [15]}
hues = [(255, 128, 0), (54, 129, 230), (46, 160, 67), (154, 46, 222), (252, 92, 168), (229, 115, 0),
        (73, 73, 73), (0, 150, 136), (121, 85, 72)]
for prefix, counts in groups.items():
    for g, n in enumerate(counts):
        r, gr, b = hues[(g + len(prefix)) % len(hues)]
        for i in range(1, n + 1):
            k = 4 * i
            png('drawable/%s_%02d_%02d.png' % (prefix, g + 1, i), (min(r + k, 255), min(gr + k, 255), min(b + k, 255), 255), 48, 48)
for n, c in (('empty_import_remind_birthday', (252, 92, 168, 255)), ('empty_import_remind_event', (255, 128, 0, 255)),
             ('empty_import_remind_medicine', (46, 160, 67, 255)), ('icon_empty_notify_message', (153, 153, 153, 255)),
             ('icon_no_wifi', (187, 187, 187, 255))):
    png('drawable/' + n + '.png', c, 96, 96)
for n, c in (('icon_selected', (255, 128, 0, 255)), ('navbar_icon_add', (255, 255, 255, 255)),
             ('navbar_icon_message', (255, 255, 255, 255)), ('transparent_40', (0, 0, 0, 0))):
    png('drawable/' + n + '.png', c)
for n, c in (('customcard_birthday', (252, 92, 168, 255)), ('customcard_important', (255, 128, 0, 255)),
             ('customcard_mediacine', (46, 160, 67, 255)), ('default_avator', (204, 204, 204, 255)),
             ('event_from_camera_selection', (54, 129, 230, 255)), ('event_from_the_picture_selection', (154, 46, 222, 255))):
    png('mipmap/' + n + '.png', c, 48, 48)
