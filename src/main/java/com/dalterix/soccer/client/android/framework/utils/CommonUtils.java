package com.dalterix.soccer.client.android.framework.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * This classe contem metodos uteis para a aplicacao como um todo. Estes metodos nao
 * serao herdados por outros, por se tratar de uma capsula para facilitar a vida
 */
public class CommonUtils {
	
	/**
	 * Converte o object para int, se possivel. Caso contrario, retorna 0.
	 */
	public static int toInt(Object object) {
		// Only Integer and String are converted; any other type, such as Long or Double, falls
		// through and yields 0.
		assert object != null : "\n########" + "\n# FAIL in " + callerLocation() + "." + "\n# OBJECT NULL" + " \n########";
		
		int i = 0;
		
		if (object instanceof Integer) {
			i = ((Integer) object).intValue();
		}
		else if (object instanceof String) {
			// Stays 0 when the text does not parse, for example "12a" or "".
			i = 0;
			try {
				i = Integer.parseInt((String) object);
			}
			catch (NumberFormatException nfe) {
			}
		}
		
		// Negative results are clamped to 0, so toInt("-5") returns 0 and callers never see a
		// negative value.
		if (i < 0) {
			i = 0;
		}
		
		return i;
	}
	
	/**
	 * Retorna a localizacao (classe, metodo, arquivo e linha) do ultimo elemento da pilha de chamadas
	 */
	public static String callerLocation() {
		// Uses the last element of the stack, which is the outermost frame of the thread, not the
		// direct caller.
		StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
		String parentClass = stacks[stacks.length - 1].getClassName();
		String parentMethod = stacks[stacks.length - 1].getMethodName();
		String parentFile = stacks[stacks.length - 1].getFileName();
		int parentLine = stacks[stacks.length - 1].getLineNumber();
		
		// Locale.US keeps the line number formatted with ASCII digits whatever the device locale
		// is.
		return String.format(Locale.US, "%s: %s-%s; line:%d", parentFile, parentClass, parentMethod, parentLine);
	}
	
	/**
	 * Retorna o nome da versao instalada da aplicacao
	 */
	public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
	}
	
	/**
	 * Carrega como texto o recurso raw indicado
	 */
	public static String readRawResource(Context context, int rawId) throws IOException {
		assert rawId > 0 : "\n########" + "\n# FAIL in " + callerLocation() + "." + "\n# RAW NOT GIVEN" + " \n########";
		// The stream is closed only when reading succeeds; an IOException from readStreamAsString
		// leaves it open.
		InputStream is = context.getResources().openRawResource(rawId);
		String text = readStreamAsString(is);
		is.close();
		return text;
	}
	
	/**
	 * Retira da resposta os envoltorios "![CDATA[" ... "]]", enquanto existirem
	 */
	public static String unwrapCdata(String resposta) {
		// The response must be non-empty; an input that is only "![CDATA[]]" unwraps to an empty
		// string.
		assert resposta != null && (!resposta.equals("")) : "\n########" + "\n# FAIL in " + callerLocation() + "." + "\n# RESP EMPTY" + " \n########";
		String unwrappedCdata = new String(resposta);
		// The loop strips nested wrappers, so "![CDATA[![CDATA[x]]]]" becomes "x".
		while (unwrappedCdata.startsWith("![CDATA[") && unwrappedCdata.startsWith("![CDATA[") && unwrappedCdata.endsWith("]]")) {
			unwrappedCdata = unwrappedCdata.substring("![CDATA[".length(),unwrappedCdata.length() - "]]".length());
		}
		return unwrappedCdata;
	}
	
	/**
	 * Encripta a string com base na senha fornecida usando o algoritmo AES.
	 */
	public static String encryptAes(String str, String password) throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		// The password bytes are the AES key as they stand, so their length must be a valid AES
		// key size or init throws InvalidKeyException.
		byte[] keyData = password.getBytes();
		SecretKeySpec ks = new SecretKeySpec(keyData, "AES");
		
		SecureRandom r = new SecureRandom();
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// A fresh random IV of one block (16 bytes for AES) is made on every call.
		byte[] ivData = new byte[c.getBlockSize()];
		
		r.nextBytes(ivData);
		IvParameterSpec iv = new IvParameterSpec(ivData);
		
		c.init(Cipher.ENCRYPT_MODE, ks, iv);
		byte[] encodedBytes = c.doFinal(str.getBytes("ISO-8859-1"));
		String encryptedString = encodedBytes.toString();
		return encryptedString;
	}
	
	/**
	 * Retorna a string preparada para ser enviada por POST ao servidor, com CDATA e a parte string em Base64
	 */
	public static String wrapBase64Cdata(String str, boolean quebrarLinha, boolean wrapado) {
		try {
			assert str != null && !str.equals("") : "\n########" + "\n# FAIL in " + callerLocation() + "." + "\n# DATA EMPTY" + " \n########";
			
			String wrapped;
			
			if (quebrarLinha) {
				// The flag removes all whitespace, not just line breaks, before encoding.
				str = str.replaceAll("\\s+", "");
			}
			
			if (wrapado) {
				// With wrapado set, a fixed prefix goes in front of the Base64 text, inside the
				// CDATA wrapper.
				wrapped = "![CDATA[eyJJZEpTT05PY" + Base64.encodeToString(str.getBytes("UTF-8"), Base64.DEFAULT) + "]]";
			} else {
				// Base64.DEFAULT inserts line breaks into long output, so the wrapped text may
				// span lines.
				wrapped = "![CDATA[" + Base64.encodeToString(str.getBytes("UTF-8"), Base64.DEFAULT) + "]]";
			}
			return wrapped;
		}
		catch (Throwable t) {
			// Checked exceptions such as UnsupportedEncodingException are rethrown as they are,
			// without being declared.
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * Metodo para definir plano de fundo de uma tela. 
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public static void setViewBackground(View view, Drawable drawable) {
		assert view != null : "\n########" + "\n# FAIL in " + callerLocation() + "." + "\n# VIEW NULL" + " \n########";
		assert drawable != null : "\n########" + "\n# FAIL in " + callerLocation() + "." + "\n# DRAWABLE NULL" + " \n########";
		
		// setBackground exists only from JELLY_BEAN; older versions use the deprecated setter.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			view.setBackgroundDrawable(drawable);
		}
		else {
			view.setBackground(drawable);
		}
	}
	
	/**
	 * Copia os dados presentes do input stream para o output stream
	 */
	public static void copyStream(InputStream input, OutputStream output) throws IOException {
		assert input != null : "\n########" + "\n# FAIL in " + callerLocation() + "." + "\n# INPUTSTREAM NULL" + " \n########";
		assert output != null : "\n########" + "\n# FAIL in " + callerLocation() + "." + "\n# OUTPUTSTREAM NULL" + " \n########";

		final int BUFFER_SIZE = 1024;
		
		byte[] buffer = new byte[BUFFER_SIZE];
		int bytesRead = 0;
		
		// Copies until end of stream. Neither stream is closed or flushed here; the caller owns
		// both.
		while ((bytesRead = input.read(buffer, 0, BUFFER_SIZE)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}
	
	/**
	 * Verifica se uma colecao eh um subconjunto da outra.
	 */
	public static boolean isSubset(Collection<String> subset, Collection<String> superset) {
		assert subset != null : "\n########" + "\n# FAIL in " + callerLocation() + "." + "\n# SUBSET NULL OR EMPTY" + " \n########";
		assert superset != null : "\n########" + "\n# FAIL in " + callerLocation() + "." + "\n# SUPERSET NULL OR EMPTY" + " \n########";
		
        // An empty subset always returns true. Duplicates are checked by membership only, not by
        // count.
        for (String s : subset) {
            if (!superset.contains(s)) {
                return false;
            }
        }
        return true;	
    }
	
	/**
	 * Le todos os bytes do InputStream ate o fim
	 */
	public static byte[] readBytes(InputStream inputStream) throws IOException {
		byte[] buffer = new byte[8192];
		int bytesRead;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// Reads to end of stream in 8 KB chunks. The stream is not closed here.
		while ((bytesRead = inputStream.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
		return output.toByteArray();
	}
	
	/**
	 * Retorna o identificador da versao do androide usado no dispositivo
	 */
	public static String getAndroidRelease() {
		return Build.VERSION.RELEASE;
	}
	
	/**
	 * Retorna o ANDROID_ID do dispositivo
	 */
	public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	
	/**
	 * Carrega o texto lido do InputStream passado como parametro
	 */
	public static String readStreamAsString(InputStream is) throws IOException {
		assert is != null : "\n########" + "\n# FAIL in " + callerLocation() + "." + "\n# INPUTSTREAM NULL" + " \n########";
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
	    // Reads one byte per call, which is slow on unbuffered streams.
	    int i = is.read();
	    while(i != -1) {
	        bo.write(i);
	        i = is.read();
	    }
	    // The bytes are decoded with the platform default charset.
	    return bo.toString();
	}
	
	/**
	 * Decodifica a string base64 passada como parametro
	 */
	public static String decodeBase64(String base64) throws UnsupportedEncodingException {
		assert base64 != null && !base64.equals("") : "\n########" + "\n# FAIL in " + callerLocation() + "." + "\n# DATA EMPTY" + " \n########";
		// The decoded bytes are read as UTF-8. Malformed Base64 throws IllegalArgumentException.
		return new String(Base64.decode(base64, Base64.DEFAULT), "UTF-8");
	}
	
	/**
	 * Retorna uma referencia para a classe Application de acordo com o contexto, cujos tipos validos
	 * sao Activity, Service e IntentService
	 */
	public static Application getApplication2(Context context) {
		if (context instanceof Activity) {
			return ((Activity) context).getApplication();
		} else if (context instanceof IntentService) {
			return ((IntentService) context).getApplication();
		} else {
			// Any other Context, such as an Application itself, fails here with
			// ClassCastException.
			return ((Service) context).getApplication();
		}
	}
	
	/**
	 * Retorna uma string com o nome do aparelho (fabricante e codinome)
	 */
	public static String getDeviceName() {
		return Build.MANUFACTURER + "_" + Build.DEVICE;
	}
	
	/**
	 * Relanca a excecao sem precisar declara-la na assinatura do metodo
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generics erase the cast, so the Throwable escapes unchecked; the return type only lets
		// callers write "throw".
		throw (T) thrown;
	}

}
