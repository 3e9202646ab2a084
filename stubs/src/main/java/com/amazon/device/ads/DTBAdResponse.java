// Stand-in for the Amazon Publisher Services SDK's bid response (com.amazon.device.ads.DTBAdResponse), which no
// registry here serves. The app makes no Amazon bid requests, so no such response ever exists.
package com.amazon.device.ads;

public class DTBAdResponse {
}
