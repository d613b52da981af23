package com.ralletra.execute;

import com.ralletra.exception.ExecutionException;
import com.ralletra.system.Convert;

import java.lang.reflect.Method;

/**
 * Execute Internal
 */
public final class Internal
{
/**
 * Internal class to execute other methods
 *
 * @param inMethod class String ProgramToExecute()
 * @param inArgumentType Argument types from inMethod
 * @param inArgument Argument from inMethod
 * @exception ExecutionException if error occured
 * @return program return value
 */
	public static final Object execute(String inMethod, Class inArgumentType[], Object inArgument[])
		throws ExecutionException
	{
		if (inMethod == null) return null;
		// Null types and arguments mean a call with no arguments.
		if (inArgumentType == null) inArgumentType = new Class[0];
		if (inArgument == null) inArgument = new Object[0];

		//Find method
		int classEnd = inMethod.lastIndexOf('.');
		// The method name is what follows the last '.', so "com.x.Tool.run()" gives class
		// "com.x.Tool" and method "run".
		if (classEnd == -1)
			throw new ExecutionException("Internal.execute: \""+ inMethod +"\" not executable");
		//Split method
		String mClass = inMethod.substring(0, classEnd);
		String mMethod = inMethod.substring(classEnd+1);
		// A trailing argument list or ';' is cut off and not used for matching.
		int methodEnd = mMethod.lastIndexOf('(');
		if (methodEnd != -1)
			mMethod = mMethod.substring(0, methodEnd);
		else
		{
			methodEnd = mMethod.lastIndexOf(';');
			if (methodEnd != -1)
				mMethod = mMethod.substring(0, methodEnd);
		}

		//Get Object
		Object target = Convert.stringToObject(mClass);
		if (target == null)
			throw new ExecutionException("Internal.execute: \""+ inMethod +"\" not executable");
		
		// getMethod needs the exact parameter types and finds only public methods.
		try
		{
			//Get Method
			Method method = target.getClass().getMethod(mMethod, inArgumentType);
			
			//execute internal command
			return method.invoke(target, inArgument);
		} catch (Exception e)
		{
			throw new ExecutionException("Internal.execute: Unable to exceute command\n"+ e);
		}
	}
		
/**
 * Internal class to execute other methods
 *
 * @param inMethod class String ProgramToExecute()
 * @exception ExecutionException if error occured
 * @return program return value
 */
	public static final Object execute(String inMethod)
		throws ExecutionException
	{
		return Internal.execute(inMethod, null, null);
	}
}
