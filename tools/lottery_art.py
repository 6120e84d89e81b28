#!/usr/bin/env python3
"""Placeholder art of cn.mc.module.lottery and newstock (solid PNGs through basic_art's png()).
Run from the project root: python3 tools/lottery_art.py"""
import sys
sys.path.insert(0, 'tools')
from basic_art import png

for n, c in (('icon_home_lottery', (255, 128, 0, 255)), ('icon_home_stock', (214, 48, 49, 255)),
             ('empty_stock', (221, 221, 221, 255)), ('no_wifi', (128, 128, 128, 255))):
    png('drawable/' + n + '.png', c)
