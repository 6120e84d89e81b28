#!/usr/bin/env python3
"""Placeholder art of cn.mc.module.news (solid PNGs through basic_art's png()).
Run from the project root: python3 tools/news_art.py"""
import sys
sys.path.insert(0, 'tools')
from basic_art import png

for n, c in (('default_pic', (236, 232, 234, 255)), ('news_default_avator', (204, 204, 204, 255))):
    png('drawable/' + n + '.png', c)
