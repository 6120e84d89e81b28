// Stand-in for FlycoTabLayout's CustomTabEntity: the type of a tab entry (the project only keeps a list of them).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
}
