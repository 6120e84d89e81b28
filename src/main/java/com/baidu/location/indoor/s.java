/*
 * Runnable that takes the result of r.access$9400 on the locator's e, folds it into e when it and
 * a are non-null, and may forward e's latitude and longitude to a as a BDLocation; in every case
 * it then posts m on l after 450 ms.
 */
package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

class s implements Runnable {
	final r a;

	s(r indoorLocator) {
		this.a = indoorLocator;
	}

	@Override
	public void run() {
		r.b matched = r.access$9400(this.a, this.a.e);
		if (matched != null && this.a.a != null) {
			this.a.e = this.a.e.b(matched);
			long currentTimeMillis = System.currentTimeMillis();
			// A report goes out only if matched.b(0.000002d) is false and more than b milliseconds
			// have passed since the last report, whose time is kept in j.
			if (!matched.b(0.000002d) && currentTimeMillis - this.a.j > this.a.b) {
				BDLocation location = new BDLocation(this.a.c);
				location.setLatitude(this.a.e.a);
				location.setLongitude(this.a.e.b);
				this.a.a.a(location);
				this.a.j = currentTimeMillis;
			}
		}
		this.a.l.postDelayed(this.a.m, 450);
	}
}
