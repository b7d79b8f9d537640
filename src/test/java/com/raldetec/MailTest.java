/*
 * Robolectric tests of the mail form reached from the contact screen. A complete form is posted to
 * the web service stub and shows up in its outbox file. An empty name or an email without @ is
 * refused without sending, and a stopped stub gives the retry error. Each case fills the four
 * fields, presses send and reads the answering alert.
 */
package com.raldetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import webservice.WebServiceStub;

@RunWith(RobolectricTestRunner.class)
public class MailTest {

	private static final String INCOMPLETE = "Hata Oluştu... / Lütfen tüm alanları doldurunuz...";

	/**
	 * Before the first send the outbox file may not exist, and it then counts as empty.
	 */
	private static String outbox() throws Exception {
		return WebServiceStub.OUTBOX.exists()
				? new String(Files.readAllBytes(WebServiceStub.OUTBOX.toPath()), StandardCharsets.UTF_8) : "";
	}

	private static Activity form() throws Exception {
		return Screens.open(Screens.open(Screens.home(), R.id.btn_iletisim), R.id.btn_mail);
	}

	/** Fills the form, presses Gönder and waits for the answer's alert. */
	private static String send(Activity form, String name, String email, String message) throws Exception {
		((EditText) form.findViewById(R.id.et_name)).setText(name);
		((EditText) form.findViewById(R.id.et_mail)).setText(email);
		((EditText) form.findViewById(R.id.et_konu)).setText("Fiyat");
		((EditText) form.findViewById(R.id.et_mesaj)).setText(message);
		// Cleared so that the wait below ends only on the alert raised by this press.
		ShadowDialog.reset();
		form.findViewById(R.id.btn_gonder).performClick();
		Screens.waitFor(() -> Screens.alert() != null);
		return Screens.alert();
	}

	@Test
	public void filledFormIsSentAndStored() throws Exception {
		// nanoTime makes the message unique, so a match in the outbox cannot come from an earlier
		// run.
		String message = "İki katlı bungalov için teklif " + System.nanoTime();
		assertEquals("E-postanız Alındı. / İlginiz için teşekkür ederiz",
				send(form(), "Ayşe Doğan", "ayse@example.com", message));
		// The stored form has one field per line, in the order name, email, konu, message.
		assertTrue(outbox().contains("name: Ayşe Doğan\nemail: ayse@example.com\nkonu: Fiyat\nmessage: " + message));
	}

	@Test
	public void emptyNameOrEmailWithoutAtIsRefusedUnsent() throws Exception {
		// Read before the form opens; an unchanged outbox shows that neither refused form was
		// sent.
		String before = outbox();
		Activity form = form();
		assertEquals(INCOMPLETE, send(form, "", "ayse@example.com", "Merhaba"));
		assertEquals(INCOMPLETE, send(form, "Ayse", "ayse.example.com", "Merhaba"));
		assertEquals(before, outbox());
	}

	@Test
	public void serverStoppedShowsTheError() throws Exception {
		Activity form = form();
		// The stub is stopped after the form has opened, so only the send fails.
		WebServiceStub.stop();
		assertEquals("Hata Oluştu... / Lütfen tekrar deneyin...", send(form, "Ayse", "ayse@example.com", "Merhaba"));
	}
}
