package com.hs.bf.hwsa;

/**
 * The workflow server's service as the client sees it; HWServiceStub implements it over HNet.
 */
public interface HWService {
}
