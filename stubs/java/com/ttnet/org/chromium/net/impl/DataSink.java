// Stands in for Cronet's sink that a request's read data goes to.
package com.ttnet.org.chromium.net.impl;

import unnamed.ByteSink2;

public class DataSink implements ByteSink2 {
}
