package com.hs.bf.crypt;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Rijndael (AES) on 128-bit blocks, over the JDK's AES: makeKey, then blockEncrypt or blockDecrypt
 * the first inputBits of in, a whole number of blocks, each block on its own.
 */
public class RijndaelAPI {
	private Cipher cipher = null;

	/**
	 * @param direction 0 to encrypt, 1 to decrypt
	 * @param keyBits the key length; the first keyBits / 8 bytes of keyMaterial are the key
	 */
	public void makeKey(int direction, int keyBits, byte[] keyMaterial) {
		try {
			byte[] key = new byte[keyBits / 8];
			System.arraycopy(keyMaterial, 0, key, 0, key.length);
			cipher = Cipher.getInstance("AES/ECB/NoPadding");
			cipher.init(direction == 0 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
		} catch (Exception e) {
			throw new IllegalArgumentException("Cannot make a " + keyBits + "-bit key.", e);
		}
	}

	public void blockEncrypt(byte[] in, int inputBits, byte[] out) {
		block(in, inputBits, out);
	}

	public void blockDecrypt(byte[] in, int inputBits, byte[] out) {
		block(in, inputBits, out);
	}

	private void block(byte[] in, int inputBits, byte[] out) {
		try {
			cipher.doFinal(in, 0, inputBits / 8, out, 0);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot process the block.", e);
		}
	}
}
