package com.ralletra.execute;

import com.ralletra.exception.ParameterException;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

/**
 * Reflection tool
 */
public final class Reflection
{
/**
 * Find a Method
 *
 * @param inClass Get method of this class
 * @param inMethod Name of method
 * @return Method which was found
 */
	static public Method getMethod(Object inClass, String inMethod)
	{
		if (inMethod == null) return null;
		if (inClass == null) return null;

		//get Class
		Class mClass	= inClass.getClass();

		//Search all methods
		Method methods[]= mClass.getMethods();
		// Only public methods, inherited ones included, are searched; getMethods has no defined
		// order, so with overloads any of them may be returned.
		for (int i = 0; i < methods.length; i++)
		 {
			Method method = methods[i];

			//Method-Name found?
			if (method.getName().equals(inMethod))
				return method;
		 }
		return null;
	}

/**
 * Execute a internal function
 *
 * @param inClass Get method of this class
 * @param inMethod class String ProgramToExecute()
 * @param inArgumentType Argument types from inMethod
 * @param inArgument Argument from inMethod
 * @return program return value or null on failure
 */
	public static Object invoke(Object inClass, String inMethod, Class inArgumentType[], Object inArgument[])
		throws ParameterException
	{
		// Every failure, including a missing method or an exception thrown by it, returns null,
		// the same as a method returning null.
		try
		{	
			//Get Method
			Method method = inClass.getClass().getMethod(inMethod, inArgumentType);
			
			//execute internal command
			return method.invoke(inClass, inArgument);
		} catch (Exception e)
		{
			return null;
		}
	}	

	public static Object invoke(Object inClass, String inMethod, Class inArgumentType[])
		throws ParameterException
	{
		// A null argument array means no arguments, so only methods without parameters can
		// succeed.
		return invoke(inClass, inMethod, inArgumentType, null);
	}	

	public static Object invoke(Object inClass, String inMethod)
		throws ParameterException
	{
		return invoke(inClass, inMethod, null, null);
	}	

/**
 * Execute a internal function
 *
 * @param inClass Get method of this class
 * @param inMethod class String ProgramToExecute()
 * @param inArgument Argument from inMethod
 * @return program return value
 * @exception ParameterException on false parameter
 */
	static public Object invoke(Object inClass, String inMethod, Object inArgument[])
		throws ParameterException
	{
		Method methods[]= inClass.getClass().getMethods();

		//Search correct method; the last matching one is used
		Method method = null;
		for (int i = 0; i < methods.length; i++)
		{
			Method check = methods[i];

			//Method-Name found?
			if (check.getName().equals(inMethod))
			{
				//Compare Method parameter
				Class argument[] = check.getParameterTypes();

				//parameter length
				boolean isEqual = true;
				int size = argument.length;
				// Matching uses the runtime types of the arguments; an int parameter accepts an
				// Integer value.
				if (size == inArgument.length)
				{
					for (int j = 0; j < size; j++)
					{
						//parameter matching? a primitive parameter takes its boxed value
						if (!MethodType.methodType(argument[j]).wrap().returnType().isInstance(inArgument[j]))
						{
							// A null argument never matches, since isInstance(null) is false.
							isEqual = false;
							break;
						}
					}

					//Method found?
					if (isEqual)
					{
						method	= check;
					}
				}
			}
		}

		//Method found correct?
		if (method == null)
		{
			String notExists = "(";
			for (int i = 0; i < inArgument.length; i++)
			{
				if (i != 0) notExists += ", ";
				// The message lists runtime classes, such as "com.x.Tool.run(java.lang.String,
				// null)".
				notExists += inArgument[i] == null ? "null" : inArgument[i].getClass().getName();
			}
			notExists += ")";

			throw new ParameterException(inClass.getClass().getName() +"."+ inMethod + notExists);
		}

		try
		{
			//execute method
			return method.invoke(inClass, inArgument);
		}
		catch (Exception e)
		{
			// Exceptions thrown by the invoked method arrive here too and become a
			// ParameterException.
			throw new ParameterException("Unable to invoke method: "+ e);
		}
	}
}
