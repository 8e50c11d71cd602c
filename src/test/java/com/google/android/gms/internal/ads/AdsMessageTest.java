package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The ads messages keep what their builders set through a write and a parse. */
public class AdsMessageTest {
	@Test
	public void keysKeepTheirVersionAndBytesThroughAParse() throws Exception {
		zzdot key = zzdot.copyFrom(new byte[] {1, 2, 3});
		zzdhf f = zzdhf.zzap(zzdhf.zzarp().zzed(2).zzaq(key).build().toByteString());
		assertEquals(2, f.getVersion());
		assertArrayEquals(key.toByteArray(), f.zzaqe().toByteArray());
		zzdia params = zzdia.zzast().zzei(3).zzbd(key).build();
		zzdhz z = zzdhz.zzba(zzdhz.zzasr().zzeh(4).zzb(params).zzbc(key).build().toByteString());
		assertEquals(4, z.getVersion());
		assertEquals(3, z.zzasq().getVersion());
		assertArrayEquals(key.toByteArray(), z.zzasq().zzasb().toByteArray());
	}
}
