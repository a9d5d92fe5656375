package com.erp.service;

/**
 * Checks the flow and posts the notifications until the service clears running.
 */
final class PollThread extends Thread {
	private MessageService service;

	/** Set by MessageService: true in onCreate, false in onDestroy. */
	boolean running = false;

	PollThread(MessageService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		while (running) {
			// Waits first, so the service has set its api and prefs before the first check; the
			// flow reply is cached for 15 minutes, so a shorter wait would add nothing.
			try {
				Thread.sleep(15 * 60 * 1000L);
			} catch (InterruptedException e) {
				// An interrupt only cuts the wait short; the loop goes on while running is true.
				e.printStackTrace();
			}
			// Checked again after the wait, so no check runs once the service has stopped.
			if (running) {
				service.checkFlowAndNotify();
			}
		}
	}
}
