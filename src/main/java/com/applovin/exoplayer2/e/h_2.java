package com.applovin.exoplayer2.e;

/** Extractor (library glue for the merged class com.applovin.exoplayer2.e.i.a0_2). */
public interface h_2 {

}
