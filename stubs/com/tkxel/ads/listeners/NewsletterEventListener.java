// Stand-in for the studio's newsletter library (not in any registry here): the dialog's answers.
package com.tkxel.ads.listeners;

public interface NewsletterEventListener
{
	void onNewsletterYesButtonClick();

	void onNewsletterNoButtonClick();
}
