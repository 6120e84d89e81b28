#!/usr/bin/env python3
"""Placeholder art and reminder tones of com.elrolia.basic: solid PNGs and short plain WAV tones.
Run from the project root: python3 tools/basic_art.py"""
import math, struct, wave, zlib

RES = 'src/main/res/'


def png(path, rgba, w=24, h=24):
    raw = b''.join(b'\0' + bytes(rgba) * w for _ in range(h))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    with open(RES + path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def tone(name, hz, rate=8000, secs=0.12):
    with wave.open(RES + 'raw/' + name + '.wav', 'wb') as w:
        w.setnchannels(1); w.setsampwidth(1); w.setframerate(rate)
        w.writeframes(bytes(int(128 + 60 * math.sin(2 * math.pi * hz * i / rate)) for i in range(int(rate * secs))))


# theme skins: one colour each
for n, c in (('skin_01', (54, 129, 230, 255)), ('skin_02', (154, 46, 222, 255)),
             ('skin_03', (252, 92, 168, 255)), ('skin_04', (73, 73, 73, 255))):
    png('drawable/' + n + '.png', c, 36, 64)
# card menu icons: add green, show-length blue, set grey, more orange
for n, c in (('icon_card_add', (46, 160, 67, 255)), ('icon_card_show_length', (54, 129, 230, 255)),
             ('icon_card_set', (102, 102, 102, 255)), ('icon_card_more', (255, 128, 0, 255))):
    png('drawable/' + n + '.png', c)
png('drawable/ic_file_download_black_24dp.png', (0, 0, 0, 255))
png('mipmap/ic_launcher.png', (255, 128, 0, 255), 48, 48)
png('mipmap/theme_bg_mask.png', (0, 0, 0, 64), 8, 8)

names = ['custom%d' % i for i in range(1, 23)]
for kind in ('birthday', 'event', 'memorial'):
    names += [kind + '_boy', kind + '_girl', kind + '_boy_y', kind + '_girl_y']
names += ['medicine_boy', 'medicine_girl']
for i, n in enumerate(names):
    tone(n, 300 + 40 * i)
# memo: volume levels (grey to orange), cancel/warning, input-mode icons, colour filters and swatches
for i in range(1, 9):
    png('drawable/ic_volume_%d.png' % i, (255, 255 - 16 * i, 255 - 30 * i, 255))
for n, c in (('ic_volume_cancel', (232, 77, 61, 255)), ('ic_volume_wraning', (255, 193, 7, 255)),
             ('ic_cheat_keyboard', (102, 102, 102, 255)), ('ic_cheat_voice', (153, 153, 153, 255)),
             ('memo_type_red', (232, 77, 61, 255)), ('memo_type_orange', (255, 193, 7, 255)),
             ('memo_type_blue', (54, 129, 230, 255)), ('memo_type_green', (46, 160, 67, 255)),
             ('memo_type_all', (255, 128, 0, 255)), ('sh_color_type_white1', (255, 255, 255, 255)),
             ('sh_color_type_red', (232, 77, 61, 255)), ('sh_color_type_yellow', (255, 193, 7, 255)),
             ('sh_color_type_bule', (54, 129, 230, 255)), ('sh_color_type_green', (46, 160, 67, 255))):
    png('drawable/' + n + '.png', c)
