#!/usr/bin/env python3
"""Writes src/main/assets/etouch_ecalendar.db, the almanac that CalendarDBManager.query reads.

huangli2012(jx officer 建..闭, gz day ganzhi) -> yi/ji: the officer's activities, with the day's
彭祖百忌 activities moved from yi to ji. huanglijixiong(jx month index from 寅 "0".."11", gz) ->
js/xs: the day's 值神 (黄道 gods lucky, 黑道 unlucky), 天德/月德 lucky, 月破 unlucky.
Run from the project root: python3 tools/make_almanac_db.py
"""
import os, sqlite3

GAN = "甲乙丙丁戊己庚辛壬癸"
ZHI = "子丑寅卯辰巳午未申酉戌亥"
OFFICERS = {
    "建": ("出行 上任 会亲友 求财 祈福", "动土 开仓 安葬 嫁娶"),
    "除": ("祭祀 沐浴 求医 扫舍 解除", "嫁娶 出行 开市 入宅"),
    "满": ("祭祀 祈福 开市 交易 纳财", "栽种 安葬 上任 求医"),
    "平": ("修造 平治道涂 涂泥 祭祀", "开渠 栽种 嫁娶 开市"),
    "定": ("嫁娶 交易 纳畜 会亲友 入学", "出行 词讼 求医"),
    "执": ("捕捉 造屋 栽种 纳采", "开市 出行 移徙 开仓"),
    "破": ("求医 破屋 坏垣", "嫁娶 出行 开市 安葬 动土 入宅"),
    "危": ("祭祀 安床 纳财", "登高 乘船 出行"),
    "成": ("嫁娶 开市 入学 移徙 求医 上任", "词讼"),
    "收": ("纳财 捕捉 栽种 纳畜", "出行 安葬 开市"),
    "开": ("祭祀 祈福 开市 入学 求职 出行", "安葬 动土"),
    "闭": ("筑堤 安葬 补垣 塞穴", "开市 出行 求医 上任 开渠"),
}
# 彭祖百忌: the activity each day stem / branch forbids
PZ_GAN = ["开仓", "栽种", "作灶", "剃头", "置产", "立券", "经络", "合酱", "开渠", "词讼"]
PZ_ZHI = ["问卜", "冠笄", "祭祀", "穿井", None, "出行", "盖屋", "求医", "安床", "会亲友", None, "嫁娶"]
SHEN = ["青龙", "明堂", "天刑", "朱雀", "金匮", "天德", "白虎", "玉堂", "天牢", "玄武", "司命", "勾陈"]
YELLOW = {0, 1, 4, 5, 7, 10}
TIAN_DE = "丁申壬辛亥甲癸寅丙乙巳庚"  # by month from 寅
YUE_DE = "丙甲壬庚"  # 寅午戌, 亥卯未, 申子辰, 巳酉丑 months (by branch % 4 from 寅)


def main():
    path = os.path.join(os.path.dirname(__file__), "..", "src", "main", "assets", "etouch_ecalendar.db")
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    db.execute("CREATE TABLE android_metadata (locale TEXT)")
    db.execute("INSERT INTO android_metadata VALUES ('zh_CN')")
    db.execute("CREATE TABLE huangli2012 (jx TEXT, gz TEXT, yi TEXT, ji TEXT)")
    db.execute("CREATE TABLE huanglijixiong (jx TEXT, gz TEXT, js TEXT, xs TEXT)")
    for i in range(60):
        g, z = i % 10, i % 12
        gz = GAN[g] + ZHI[z]
        taboo = [a for a in (PZ_GAN[g], PZ_ZHI[z]) if a]
        for officer, (yi, ji) in OFFICERS.items():
            yi = [a for a in yi.split() if a not in taboo]
            ji = ji.split() + [a for a in taboo if a not in ji.split()]
            db.execute("INSERT INTO huangli2012 VALUES (?,?,?,?)", (officer, gz, " ".join(yi), " ".join(ji)))
        for m in range(12):
            mb = (m + 2) % 12
            god = (z - (2 * (mb % 6) + 8)) % 12
            js, xs = [], []
            (js if god in YELLOW else xs).append(SHEN[god])
            if TIAN_DE[m] in (GAN[g], ZHI[z]):
                js.append("天德")
            if YUE_DE[m % 4] == GAN[g]:
                js.append("月德")
            if z == (mb + 6) % 12:
                xs.append("月破")
            db.execute("INSERT INTO huanglijixiong VALUES (?,?,?,?)", (str(m), gz, " ".join(js), " ".join(xs)))
    db.commit()
    db.execute("VACUUM")
    db.close()


if __name__ == "__main__":
    main()
