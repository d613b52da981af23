package com.ralletra.execute;

import com.ralletra.exception.ExecutionException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;

/**
 * Execute External
 */
public class External
{
/**
 * time out in seconds
 */
	private int gTimeout 			= 90;

/**
 * If external process was interrupted
 */
	private boolean gInterrupted;
/**
 * reader of Output
 */
	private OutputReader gOutReader;
/**
 * reader of Error
 */
	private OutputReader gErrReader;
/**
 * Error value of external program
 */
	private int gExitValue = -1;

/**
 * Set timeout in seconds
 *
 * @param inSeconds time of time out
 */
	public void setTimeout(int inSeconds)
	{
		// Seconds; zero makes join(0) wait for the process without limit.
		gTimeout = inSeconds;
	}

/**
 * Tells if externel process was interrupted (timeout)
 *
 * @return if process was interrupted
 */
	public boolean isInterrupted()
	{
		return gInterrupted;
	}

/**
 * Output string of external program
 *
 * @return Output string of external program
 */
	public String getOutputString()
	{
		return (gOutReader == null) ? null : gOutReader.getResult();
	}

/**
 * Error string of external program
 *
 * @return Error string of external program
 */
	public String getErrorString()
	{
		return (gErrReader == null) ? null : gErrReader.getResult();
	}

/**
 * Tells if process or output reports an error
 *
 * @return if process has an error
 */
	public boolean isError()
	{
		// Any text on stderr counts as an error, even with exit value 0.
		return (gExitValue != 0) || (gInterrupted) || (!com.ralletra.string.String.isEmpty(getErrorString()));
	}

/**
 * ExitValue of external program
 *
 * @return ExitValue of external program
 */
	public int getExitValue()
	{
		return gExitValue;
	}

/**
 * Executes a command on the host system
 *
 * @param inCommand single command to execute
 * @exception ExecutionException on faulty command
 */
	public void execute(String inCommand)
		throws ExecutionException
	{
		execute(inCommand, null, null);
	}

/**
 * Executes a command on the host system
 *
 * @param inCommand single command to execute
 * @param inEnv arrays of strings that represent environment variable settings
 * @param inDir working directory of the subprocess.
 * @exception ExecutionException on faulty command
 */
	public void execute(String inCommand, String inEnv[],  File inDir)
		throws ExecutionException
	{
		try
		{
			//Execute
			Process process	= Runtime.getRuntime().exec(inCommand, inEnv, inDir);
			OutputStream out = process.getOutputStream();

			//Start OutputReader
			gOutReader = new OutputReader(process.getInputStream());
			// Both streams are read on their own threads from here on, so a child filling a pipe
			// buffer does not block.
			gErrReader = new OutputReader(process.getErrorStream());

			//Close output stream: the program gets no input from here
			out.close();

			//process timer
	    	ProcessWaiter timer = new ProcessWaiter(process);
			timer.start();

	        // Wait up to the timeout for it to finish. 
			timer.join(gTimeout * 1000); 
			// Still alive means the process outlived the timeout; the waiter is interrupted,
			// destroys the process and sets gInterrupted.
			if (timer.isAlive())
			{
				//process has not stopped
				timer.timeOut();
				// On this path the readers are not joined and the exit value is not read, so the
				// output strings hold what was read so far.
				timer.join();
			}	
			else
			{	
				//process finished by its own
				try
				{
					// exitValue throws if the process has not ended; the exit value is then left
					// as it was.
					gExitValue = process.exitValue();
				} catch (IllegalThreadStateException e)
				{
				}
				//wait for the rest of the output
				gOutReader.join();
				gErrReader.join();
			}	
		}
		catch (Exception e)
		{
			// The cause is only added to the message text, not chained.
			throw new ExecutionException("External.execute: Unable to run this command \""+ inCommand + "\"\n"+ e);
		}
	}

/**
 * Timer which waits for the external program
 */
	class ProcessWaiter extends Thread
	{
		Process process 	= null;
		boolean isTimedOut	= false;

		public ProcessWaiter(Process inProcess)
		{
			// Set here so every execute starts without the interrupted flag of an earlier run.
			gInterrupted = false;
			process = inProcess;
		}

		public synchronized void timeOut()
		{
			isTimedOut = true;
	      	interrupt();
		}

	    public void run()
		{
			try
			{
				try
				{
					process.waitFor();
				} catch (Exception e)
				{
					gInterrupted = true;
					process.destroy();
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

/**
 * Class to read string from given inputstream
 */
	class OutputReader extends Thread
	{
		InputStream stream 	= null; 	//stream that will be readed.
		StringBuffer result;			//result of OutputReader
		
		/**
		 * Constructs a inputstream reader
		 *
		 * @param inputStream an inputstream
		 */
		public OutputReader(InputStream inputStream)
		{	
			stream = inputStream;
			result = new StringBuffer();						
			start();
		}

		/**
		 * read inputstream
		 */
		public synchronized void run()
		{
			try
			{
				Reader reader = new InputStreamReader(stream); // a character across two reads stays whole
				char[] b = new char[128];
				int len = 0;	
				
				while ((len = reader.read(b, 0, b.length)) != -1)
				 	result.append(b,0,len);
				reader.close();
			} catch (IOException io)
			{
				io.printStackTrace();
			}
		}
		
		/**
		 * result as string
		 *
		 * @return result as string
		 */
		public String getResult()
		{
			return (result == null) ? null : result.toString();
		}
	}
}
