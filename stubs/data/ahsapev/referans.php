<?xml version="1.0" encoding="UTF-8"?>
<rows>
  <row>
    <part1>Gaziantep Villa Projesi</part1>
    <part2>http://webservice.example/webservices/ahsapev/t1.png</part2>
    <part3>Ahşap çatı ve iç dekorasyon, 2011.</part3>
  </row>
  <row>
    <part1>Kilis Tatil Köyü</part1>
    <part2>http://webservice.example/webservices/ahsapev/t2.png</part2>
    <part3>On iki bungalov ve ortak alanların ahşap mobilyası.</part3>
  </row>
  <row>
    <part1>Şahinbey Belediyesi Kamelyaları</part1>
    <part2>http://webservice.example/webservices/ahsapev/t3.png</part2>
    <part3>Park kamelyaları ve oturma grupları.</part3>
  </row>
</rows>
