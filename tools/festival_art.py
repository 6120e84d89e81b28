#!/usr/bin/env python3
"""Placeholder art of cn.mc.module.festival (solid PNGs through basic_art's png()).
Run from the project root: python3 tools/festival_art.py"""
import sys
sys.path.insert(0, 'tools')
from basic_art import png

for n, c in (('icon_home_festival', (232, 77, 61, 255)), ('festival_error', (221, 221, 221, 255)),
             ('festival_checked', (255, 128, 0, 255)), ('festival_back', (34, 34, 34, 255)),
             ('festival_share', (54, 129, 230, 255))):
    png('drawable/' + n + '.png', c)
