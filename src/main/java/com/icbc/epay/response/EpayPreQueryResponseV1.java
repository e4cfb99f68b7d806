/*
 * Response for a signing query: the inherited code and message plus a list of Card entries,
 * serialized under the key cardlist.
 */
package com.icbc.epay.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.icbc.epay.entity.Card;
import com.icbc.epay.util.ResultCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 电商企签约签约查询响应报文
 */
public class EpayPreQueryResponseV1 extends AbstractResponse implements Serializable  {

	public EpayPreQueryResponseV1(int return_code, String return_msg) {
		super(return_code, return_msg);
	}

	public EpayPreQueryResponseV1(ResultCode code) {
		super(code);
	}

	public EpayPreQueryResponseV1() {
	}

	/**
	 * The list starts empty rather than null, so addCardlist works on a fresh instance. After
	 * setCardlist, later adds go into the list that was passed in.
	 */
	@JSONField(name = "cardlist")
	private List<Card> cardlist = new ArrayList<Card>();

	public List<Card> getCardlist() {
		return cardlist;
	}

	public void setCardlist(List<Card> cardlist) {
		this.cardlist = cardlist;
	}

	public void addCardlist(Card card) {
		this.cardlist.add(card);
	}

	@Override
	public String toString() {
		return new StringBuilder("EpayPreQueryResponseV1 [cardlist=")
				.append(cardlist).append("]").toString();
	}

}
