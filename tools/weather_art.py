#!/usr/bin/env python3
"""Placeholder art of the weather and theme modules (solid PNGs through basic_art's png()).
Run from the project root: python3 tools/weather_art.py (importing basic_art rewrites its own art alike)."""
import os, sys
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from basic_art import png

D = 'drawable/'
# skins 5-10 of the theme picker (5: own picture, placeholder grey)
for n, c in (('skin_05', (200, 200, 200)), ('skin_06', (54, 129, 230)), ('skin_07', (154, 46, 222)),
             ('skin_08', (252, 92, 168)), ('skin_09', (73, 73, 73)), ('skin_010', (255, 255, 255))):
    png(D + n + '.png', c + (255,), 36, 64)
# page backgrounds by weather: clear, overcast, rain, cloudy, snow, haze
for n, c in (('qing', (40, 120, 230)), ('yin', (60, 100, 200)), ('yu', (80, 80, 157)),
             ('duoyun', (70, 130, 210)), ('xue', (109, 127, 135)), ('mai', (134, 123, 107))):
    png(D + 'weather_bg_' + n + '.png', c + (255,), 36, 64)
# weather icons by code (d_<code>), life index icons, fallback hour icon, gale alert
for n, c in (('d_00', (255, 196, 0)), ('d_01', (200, 200, 200)), ('d_02', (150, 150, 150)), ('d_07', (80, 140, 230)),
             ('d_14', (240, 240, 255)), ('d_18', (170, 160, 140)), ('d_ct', (255, 128, 0)), ('d_yd', (46, 160, 67)),
             ('d_xc', (54, 129, 230)), ('d_uv', (154, 46, 222)), ('icon_weather_99', (128, 128, 128)), ('wdafeng', (30, 90, 255))):
    png(D + n + '.png', c + (255,))
# screen icons
for n, c in (('icon_home_weather', (40, 120, 230)), ('icon_weather_location_n', (255, 255, 255)), ('share_scan', (0, 0, 0)),
             ('theme_back', (102, 102, 102)), ('theme_close', (102, 102, 102)), ('we_icon_add', (255, 255, 255)),
             ('we_icon_set', (200, 200, 200)), ('we_icon_share', (230, 230, 230)), ('we_icon_checked', (54, 129, 230)),
             ('weather_detail', (255, 255, 255))):
    png(D + n + '.png', c + (255,))
for i in range(10):
    png(D + 'weather_detail%d.png' % i, (255, 255, 255, 255), 12, 20)
