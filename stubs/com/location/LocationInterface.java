// Stand-in for the ad-switch service's callback, which can't be had here: complete() carries its
// answer ("on" runs the launch splash), error() a failure.
package com.location;

public interface LocationInterface {
	void complete(String data);

	void error(String data);
}
