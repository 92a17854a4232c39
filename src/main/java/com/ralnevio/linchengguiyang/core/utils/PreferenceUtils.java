/*
 * Wraps one Android SharedPreferences file, chosen at construction or swapped later, and offers
 * typed reads and writes on it. Each write opens its own editor and commits synchronously. The put
 * and get methods choose the storage type from the value's runtime type or a given Class. The
 * putObject and getObject methods store Java-serialized objects as Base64 strings.
 */
package com.ralnevio.linchengguiyang.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnevio.linchengguiyang.core.utils.base64.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PreferenceUtils {
	private SharedPreferences mPreference;

    public PreferenceUtils(Context context) {
    	// Without a file name, this always uses the fixed file "APP_PLATEFORM_INFO" in private
    	// mode.
    	mPreference = context.getSharedPreferences("APP_PLATEFORM_INFO", Context.MODE_PRIVATE);
    }
    
    public PreferenceUtils(Context context,String fileName) {
    	mPreference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
    
    /**
     * Returns nothing; it rebinds this instance to another file, so all later calls on the same
     * object read and write there.
     */
    public void getSharedPreferences(Context context,String fileName) {
    	mPreference = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
    
    public void write(String key, int value) {
        // The boolean that commit() returns is dropped, so a failed write goes unnoticed.
        mPreference.edit().putInt(key, value).commit();
    }
    
    public void write(String key, boolean value) {
    	mPreference.edit().putBoolean(key, value).commit();
    }

    public void write(String key, String value) {
        mPreference.edit().putString(key, value).commit();
    }

    public int readInt(String key) {
        return mPreference.getInt(key, 0);
    }
    
    public int readInt(String key, int defValue) {
    	return mPreference.getInt(key, defValue);
    }
    
    public boolean readBoolean(String key){
        return mPreference.getBoolean(key, false);
    }

    public boolean readBoolean(String key, boolean defValue){
        return mPreference.getBoolean(key, defValue);
    }
    
    public String readString(String key) {
        // A missing key gives null here, while get(key, String.class) gives "".
        return mPreference.getString(key, null);
    }
    
    public String readString(String key, String defValue) {
    	return mPreference.getString(key, defValue);
    }
    
    public boolean put(String key, Object value) {
		// A null value returns false without touching storage.
		if(value == null) {
			return false;
		}
		
		SharedPreferences.Editor editor = mPreference.edit();
		if (value instanceof Integer) { 
			editor.putInt(key, (Integer) value); 
		} else if (value instanceof Boolean) { 
			editor.putBoolean(key, (Boolean) value); 
		} else if (value instanceof Long) { 
			editor.putLong(key, (Long) value); 
		} else if (value instanceof Float) { 
			editor.putFloat(key, (Float) value); 
		} else if(value instanceof String) { 
			editor.putString(key, value.toString()); 
		} 
		return editor.commit();
	}
    
    public Object get(String key, Class clazz){
    	// Defaults then become -1 for numbers, false for Boolean and "" for String.
    	return get(key, clazz, null);
    }
    
	@SuppressWarnings({ "unchecked", "static-access" })
	public Object get(String key, Class clazz, Object obj){
		Object value = null;
    	// Only these five class names match; any other class, such as Double, returns null. The
    	// default obj must be of the requested type or the cast throws, e.g. get("k",
    	// Integer.class, 5) returns 5 when "k" is missing.
    	String clazzName = clazz.getName();
    	if(clazzName.equals("java.lang.Integer")){
    		value = mPreference.getInt(key, obj == null ? -1 : (Integer) obj);
    	} else if(clazzName.equals("java.lang.Long")){
    		value = mPreference.getLong(key, obj == null ? -1L : (Long) obj);
    	} else if(clazzName.equals("java.lang.Float")){
    		value = mPreference.getFloat(key, obj == null ? -1f : (Float) obj);
    	} else if(clazzName.equals("java.lang.Boolean")){
    		value = mPreference.getBoolean(key, obj != null && (Boolean) obj);
    	} else if(clazzName.equals("java.lang.String")){
    		value = mPreference.getString(key, obj != null ? obj.toString():"");
    	}
    	return value;
    }
    
    public void remove(String key){
    	mPreference.edit().remove(key).commit();
    }
    
    public void clean(){
    	mPreference.edit().clear().commit();
    }
    
    /**
     * 存储对象
     * @param obj
     * @param key
     */
    public boolean putObject(Object obj,String key){
    	try{
	    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    	// obj must be Serializable, or writeObject throws an IOException, which the catch
	    	// below turns into false.
	    	ObjectOutputStream oos = new ObjectOutputStream(baos);
	    	oos.writeObject(obj);
	    	String imageBase64 = new String(Base64.encode(baos.toByteArray()));
	    	mPreference.edit().putString(key, imageBase64).commit();
	    	return true;
    	}catch (FileNotFoundException e){
    		return false;
    	}catch (IOException e){
    		e.printStackTrace();
    		return false;
    	}
    }
    
    /**
     * 获取对象
     * @param key
     * @return
     */
    public Object getObject(String key){
    	Object objects = null;
    	// Any failure while decoding or deserializing is swallowed, so null covers a missing key,
    	// unreadable data and a stored null alike.
    	try{
    		String productBase64 = mPreference.getString(key, "");
    		byte[] base64Bytes = Base64.decode(productBase64.getBytes());
    		ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
    		ObjectInputStream ois = new ObjectInputStream(bais);
    		objects = ois.readObject();
    	}catch(Exception err){
    	}
    	return objects;
    }

}
