package com.ralletra.system;

/**
<p>General Thread functions.</p>
*/
public final class Thread {

	/**
	<p>wait on the object's monitor until notified</p>
	@param		pObject	Object
	*/
	public final static void wait(Object pObject) {
		// wait() needs the monitor, otherwise IllegalMonitorStateException. It may also wake
		// without a notify, so callers recheck their own condition.
		synchronized (pObject) {
			try {
				// An interrupt ends the wait early; the catch sets the interrupt flag again so
				// callers can still see it.
				pObject.wait();
			} catch (InterruptedException e) { java.lang.Thread.currentThread().interrupt(); }
		}
	}

	/**
	<p>wait on the object's monitor until notified or the timeout elapses</p>
	@param		pObject	Object
	@param		pMsec	milliseconds
	*/
	public final static void wait(Object pObject, long pMsec) {
		synchronized (pObject) {
			try {
				// A timeout of 0 waits until notified; a negative timeout throws
				// IllegalArgumentException.
				pObject.wait(pMsec);
			} catch (InterruptedException e) { java.lang.Thread.currentThread().interrupt(); }
		}
	}

	/**
	<p>call notify</p>
	@param		pObject	Object
	*/
	public final static void notify(Object pObject) {
		synchronized (pObject) {
			// Wakes one arbitrary waiter on this monitor.
			pObject.notify();
		}
	}

	/**
	<p>call notifyAll</p>
	@param		pObject	Object
	*/
	public final static void notifyAll(Object pObject) {
		synchronized (pObject) {
			pObject.notifyAll();
		}
	}

	/**
	<p>sleep for the given milliseconds</p>
	@param		pMsec	milliseconds
	*/
	public final static void sleep(long pMsec) {
		try {
			// A negative value throws IllegalArgumentException, which is not caught; an interrupt
			// ends the sleep early and sets the flag again.
			java.lang.Thread.sleep(pMsec);
		} catch (InterruptedException e) { java.lang.Thread.currentThread().interrupt(); }
	}

	/**
	<p>sleep for a eternal waiting</p>
	*/
	public final static void sleep() {
		// Long.MAX_VALUE milliseconds, so in practice only an interrupt ends it.
		sleep(Long.MAX_VALUE);
	}
}
